/*
 * After a course comment is posted, shows a toast and asks CourseVideoViewModel to reload the
 * evaluation summary for the position captured at construction.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class CourseEvaluateObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {
    final CourseVideoViewModel viewModel;
    final int position;

    /**
     * position is kept only so it can be passed back to evaluateSummary, and it is not checked
     * here.
     */
    CourseEvaluateObserver(CourseVideoViewModel viewModel1, int position) {
        this.viewModel = viewModel1;
        this.position = position;
    }

    @Override
    public void onError(Throwable e) {
        // Failures go straight to DefaultObserver, and no summary reload happens.
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse<EvaluateSummaryBean> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            ToastUtils.showLong("评论成功");
            viewModel.evaluateSummary(position);
        }
    }
}
