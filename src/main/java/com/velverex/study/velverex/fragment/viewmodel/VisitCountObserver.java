package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.VisitCountBean;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Shows the course visit count as text in CourseDetailViewModel.progress.
 */
class VisitCountObserver extends DefaultObserver<BasicResponse<VisitCountBean>> {

    final CourseDetailViewModel viewModel;

    VisitCountObserver(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<VisitCountBean> response) {
        // The text changes only when the code equals AppConfig.CODE_SUCCESS and obj is non-null.
        // Otherwise the previous value stays.
        if (response.getCode().equals(AppConfig.CODE_SUCCESS) && response.getObj() != null) {
            viewModel.progress.set(String.valueOf(response.getSuccessData().getVisitCount()));
        }
    }
}
