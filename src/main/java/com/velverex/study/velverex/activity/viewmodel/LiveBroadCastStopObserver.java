package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Clears isFavorite on the live view model only when the response code equals
 * AppConfig.CODE_SUCCESS. Any other code changes nothing.
 */
class LiveBroadCastStopObserver extends DefaultObserver<BasicResponse> {
    final LiveBroadCastViewModel viewModel;

    LiveBroadCastStopObserver(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.viewModel = liveBroadCastViewModel;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            this.viewModel.isFavorite.set(false);
        }
    }
}
