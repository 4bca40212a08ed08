/*
 * Handles the response to posting a live-session review. On a success code it shows a long toast
 * and asks the view model to reload the review summary for the same live id.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class LiveEvaluateObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {
    final LiveBroadCastViewModel viewModel;
    /**
     * Id of the reviewed live session, kept so the summary reload targets it.
     */
    final int liveId;

    LiveEvaluateObserver(LiveBroadCastViewModel liveBroadCastViewModel, int liveId) {
        super();
        this.viewModel = liveBroadCastViewModel;
        this.liveId = liveId;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse<EvaluateSummaryBean> basicResponse) {
        // Other codes show nothing and skip the reload.
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            ToastUtils.showLong("评论成功");
            this.viewModel.evaluateSummary(this.liveId);
        }
    }
}
