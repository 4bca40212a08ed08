/*
 * Writes the returned LiveStatusBean into CourseVideoViewModel.liveStatus on a success code. Only
 * the code is checked, so a null obj is stored too, and a failure code keeps the earlier status.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.LiveStatusBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseLiveStatusObserver extends DefaultObserver<BasicResponse<LiveStatusBean>> {
    final CourseVideoViewModel viewModel;

    CourseLiveStatusObserver(CourseVideoViewModel viewModel1) {
        viewModel = viewModel1;
    }

    @Override
    public void onSuccess(BasicResponse<LiveStatusBean> response) {

        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {

            viewModel.liveStatus.set(response.getObj());

        }

    }
}
