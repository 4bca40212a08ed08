/*
 * Click handler for the login popup that dismisses the popup first and then starts login through
 * the view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

class CourseVideoLoginPopClick implements View.OnClickListener {
    private final CourseVideoViewModel viewModel;

    CourseVideoLoginPopClick(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.loginPopup.dismiss();
        viewModel.startLogin();
    }
}
