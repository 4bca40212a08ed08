/*
 * Handles a reply that should carry video details. When it does, the details are stored on
 * LiveBroadCastViewModel, the user is marked as enrolled and the live status for liveId is
 * requested.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseModuleObserver extends DefaultObserver<BasicResponse<VideoDetailsBean>> {
    final LiveBroadCastViewModel viewModel;
    final int liveId;

    CourseModuleObserver(LiveBroadCastViewModel viewModel1, int liveId) {
        viewModel = viewModel1;
        this.liveId = liveId;
    }
    @Override
    public void onSuccess(BasicResponse<VideoDetailsBean> response) {
        // A null obj counts as a failure: nothing is stored, isEnrolled keeps its earlier value
        // and no status request follows.
        if (response.getCode().equals(AppConfig.CODE_SUCCESS) && response.getObj() != null) {
            viewModel.videoDetails = response.getObj();
            viewModel.isEnrolled.set(true);
            viewModel.getLiveStatus(liveId);
        }
    }
}
