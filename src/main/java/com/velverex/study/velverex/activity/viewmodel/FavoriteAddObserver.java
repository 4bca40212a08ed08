package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Sets isFavorite to true only after the server returns CODE_SUCCESS. Other codes leave it
 * unchanged.
 */
class FavoriteAddObserver extends DefaultObserver<BasicResponse> {
    final LiveBroadCastViewModel liveBroadCastViewModel;
    FavoriteAddObserver(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.liveBroadCastViewModel = liveBroadCastViewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            liveBroadCastViewModel.isFavorite.set(true);
        }
    }
}
