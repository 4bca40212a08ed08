/*
 * On a success code, asks CourseVideoViewModel.getLiveStatus for the status at the stored
 * position. Any other code leaves the status untouched, so nothing is refreshed.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseLiveRefreshObserver extends DefaultObserver<BasicResponse> {
    final CourseVideoViewModel viewModel;
    final int position;

    CourseLiveRefreshObserver(CourseVideoViewModel viewModel1, int position) {
        viewModel = viewModel1;
        this.position = position;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.getLiveStatus(position);
        }
    }
}
