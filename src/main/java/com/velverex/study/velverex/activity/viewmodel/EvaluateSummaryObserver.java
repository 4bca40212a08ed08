/*
 * Response observer for a course's evaluation summary. When the code equals AppConfig.CODE_SUCCESS
 * it publishes the returned summary to CourseVideoViewModel.evaluateSummary for bound views, and
 * any other code leaves the field as it was.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class EvaluateSummaryObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {
    final CourseVideoViewModel viewModel;

    EvaluateSummaryObserver(CourseVideoViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onSuccess(BasicResponse<EvaluateSummaryBean> evaluateSummaryBeanBasicResponse) {
        if (evaluateSummaryBeanBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS))
            viewModel.evaluateSummary.set(evaluateSummaryBeanBasicResponse.getObj());
    }
}
