/*
 * Stores the review summary returned by the server in the live view model's observable
 * evaluateSummary, so bound views update. A response with any other code leaves the previous
 * summary in place, and this observer adds no error handling of its own.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LiveEvaluateSummaryObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {
    final LiveBroadCastViewModel viewModel;

    LiveEvaluateSummaryObserver(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.viewModel = liveBroadCastViewModel;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse<EvaluateSummaryBean> basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            this.viewModel.evaluateSummary.set(basicResponse.getObj());
        }
    }
}
