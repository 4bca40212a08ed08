/*
 * Handles the evaluation-summary response for ResourceVideoViewModel and publishes the returned
 * object to its summary field only when the code equals CODE_SUCCESS. Any other code leaves the
 * previous summary in place.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class ResourceVideoSummaryObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {

    private final ResourceVideoViewModel viewModel;

    ResourceVideoSummaryObserver(ResourceVideoViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<EvaluateSummaryBean> basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.summary.set(basicResponse.getObj());
        }
    }
}
