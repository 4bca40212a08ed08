/*
 * Favorite action for the course video. It requires a signed-in user, then uses the current
 * favorite flag to choose between deleting and adding the favorite for the loaded video id.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class CourseVideoFavoriteAction implements ActionNoParam {
    private final CourseVideoViewModel viewModel;

    CourseVideoFavoriteAction(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null) {
            viewModel.showLoginPop();
            return;
        }

        // If either favorite or videoDetails is null, the click does nothing.
        if (viewModel.favorite != null && viewModel.videoDetails != null) {
            if (viewModel.favorite.get()) {
                viewModel.deleteFavorite(viewModel.videoDetails.getId());
            } else {
                viewModel.addFavorite(viewModel.videoDetails.getId());
            }
        }
    }
}
