/*
 * Handles the reply to a favorite-existence check on the live broadcast screen by copying the
 * server's flag into the isFavorite field that LiveBroadCastViewModel exposes.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.FavoriteExistBean;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * Syncs isFavorite with the server. Only the CODE_SUCCESS code updates it, and getObj must then be
 * non-null.
 */
class FavoriteExistObserver extends DefaultObserver<BasicResponse<FavoriteExistBean>> {
    final LiveBroadCastViewModel liveBroadCastViewModel;
    FavoriteExistObserver(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.liveBroadCastViewModel = liveBroadCastViewModel;
    }

    @Override
    public void onSuccess(BasicResponse<FavoriteExistBean> response) {
        // getCode() is called on the reply itself, so a null code throws instead of counting as a
        // failure.
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            liveBroadCastViewModel.isFavorite.set(response.getObj().isFavoriteExist());
        }
    }
}
