/*
 * Retry handler for a state layout of MyTeacherCourseViewModel. A click on a child of the custom,
 * empty or error state view reruns netRequest(), so all three states offer the same reload.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import unnamed.StateChildClickListener;

class MyTeacherCourseRetryListener implements StateChildClickListener {
    final MyTeacherCourseViewModel viewModel;

    MyTeacherCourseRetryListener(MyTeacherCourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCustomerChildClick(View view) {
        viewModel.netRequest();
    }

    @Override
    public void onEmptyChildClick(View view) {
        viewModel.netRequest();
    }

    @Override
    public void onErrorChildClick(View view) {
        viewModel.netRequest();
    }
}
