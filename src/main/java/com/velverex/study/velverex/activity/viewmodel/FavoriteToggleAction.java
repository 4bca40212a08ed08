/*
 * Toggles the favorite state of the current video, showing the login popup instead when no user is
 * set.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

//切换是否收藏
class FavoriteToggleAction implements ActionNoParam {
    final LiveBroadCastViewModel viewModel;

    FavoriteToggleAction(LiveBroadCastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null){
            viewModel.showLoginPop();
            return;
        }
        // Nothing happens until both isFavorite and videoDetails exist; the current isFavorite
        // value picks deleteFavorite or addFavorite with the video id, and this action does not
        // flip the flag itself.
        if (viewModel.isFavorite != null && viewModel.videoDetails != null){
            if (viewModel.isFavorite.get()) {
                // 取消收藏

                viewModel.deleteFavorite(viewModel.videoDetails.getId());
            } else {
                // 添加收藏

                viewModel.addFavorite(viewModel.videoDetails.getId());
            }
        }
    }
}
