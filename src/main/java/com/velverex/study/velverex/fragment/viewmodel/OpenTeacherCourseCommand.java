/*
 * Starts MyTeacherCourseActivity only when AppConfig.currentUser exists and has a user name.
 * Otherwise it flips HomeMyViewModel.loginPrompt and returns early, so listeners on that field see
 * a change.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.MyTeacherCourseActivity;

import unnamed.ActionNoParam;

class OpenTeacherCourseCommand implements ActionNoParam {

    final HomeMyViewModel viewModel;

    OpenTeacherCourseCommand(HomeMyViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());
            return;
        }

        viewModel.startActivity(MyTeacherCourseActivity.class);
    }
}
