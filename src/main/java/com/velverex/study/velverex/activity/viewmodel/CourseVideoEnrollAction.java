/*
 * Enroll action for the course video. A signed-out user gets the login popup; otherwise it enrolls
 * with the loaded video's id and flags two learning fragments for refresh.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class CourseVideoEnrollAction implements ActionNoParam {
    private final CourseVideoViewModel viewModel;

    CourseVideoEnrollAction(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null) {
            viewModel.showLoginPop();
            return;
        }

        // Does nothing until the details have loaded, since the id comes from videoDetails.
        if (viewModel.videoDetails == null) return;

        viewModel.enrollCourse(viewModel.videoDetails.getId());
        AppConfig.refreshBean.setRefreshSubLearnPracticeFragment1(true);
        AppConfig.refreshBean.setRefreshSubLearnCourseFragment(true);
    }
}
