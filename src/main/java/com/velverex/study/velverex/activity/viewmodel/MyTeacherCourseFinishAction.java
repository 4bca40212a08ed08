/*
 * Ends the screen owned by MyTeacherCourseViewModel; each run of this action just calls the view
 * model's finish().
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class MyTeacherCourseFinishAction implements ActionNoParam {
    final MyTeacherCourseViewModel viewModel;

    MyTeacherCourseFinishAction(MyTeacherCourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.finish();
    }
}
