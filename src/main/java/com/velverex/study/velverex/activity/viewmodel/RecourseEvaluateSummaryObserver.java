/*
 * Puts the returned evaluation summary into RecourseCommentViewModel.summary when the code signals
 * success. A failure code leaves the earlier summary in place, and a null obj is stored as it is.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class RecourseEvaluateSummaryObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {
    final RecourseCommentViewModel viewModel;

    RecourseEvaluateSummaryObserver(RecourseCommentViewModel viewModel1) {
        this.viewModel = viewModel1;
    }

    @Override
    public void onSuccess(BasicResponse<EvaluateSummaryBean> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.summary.set(response.getObj());
        }
    }
}
