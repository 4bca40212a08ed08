/*
 * Handles a video-details response for CourseVideoViewModel: on CODE_SUCCESS it stores the
 * details, sets enrolled to true and passes the liveStatus given at construction to getLiveStatus.
 * Any other code changes nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseVideoDetailsObserver extends DefaultObserver<BasicResponse<VideoDetailsBean>> {

    private final CourseVideoViewModel courseVideoViewModel;
    /**
     * Captured when the request is made and forwarded only after the details arrive.
     */
    private final int liveStatus;

    CourseVideoDetailsObserver(CourseVideoViewModel viewModel, int liveStatus) {
        super();
        courseVideoViewModel = viewModel;
        this.liveStatus = liveStatus;
    }

    @Override
    public void onSuccess(BasicResponse<VideoDetailsBean> basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            courseVideoViewModel.videoDetails = basicResponse.getObj();
            courseVideoViewModel.enrolled.set(true);
            courseVideoViewModel.getLiveStatus(liveStatus);
        }
    }
}
