/*
 * After a comment is posted from RecourseCommentViewModel, reloads the evaluation summary for the
 * stored position and then shows a toast.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class RecourseEvaluateObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {
    final RecourseCommentViewModel viewModel;
    final int position;

    RecourseEvaluateObserver(RecourseCommentViewModel viewModel1, int position) {
        this.viewModel = viewModel1;
        this.position = position;
    }

    @Override
    public void onError(Throwable e) {
        // Failures are passed to DefaultObserver as they are, and no summary reload happens.
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse<EvaluateSummaryBean> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Here evaluateSummary runs before the toast, the reverse of CourseEvaluateObserver.
            // In neither order does the toast wait for the reload.
            viewModel.evaluateSummary(position);
            ToastUtils.showLong("评论成功");
        }
    }
}
