/*
 * Action that shows the login popup when no user is signed in, and otherwise flips liveOngoing so
 * each call alternates its value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class CourseVideoExpandToggle implements ActionNoParam {
    private final CourseVideoViewModel viewModel;

    CourseVideoExpandToggle(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null) {
            viewModel.showLoginPop();
            return;
        }
        viewModel.liveOngoing.set(!viewModel.liveOngoing.get());
    }
}
