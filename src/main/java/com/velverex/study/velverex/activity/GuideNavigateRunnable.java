/*
 * Leaves the guide screen for the next screen: the home pager if the guide view model's loggedIn
 * flag is set, otherwise the login screen.
 */
package com.velverex.study.velverex.activity;

import android.content.Intent;

import com.velverex.study.velverex.activity.viewmodel.GuideViewModel;

class GuideNavigateRunnable implements Runnable {
    final GuideActivity activity;

    GuideNavigateRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (((GuideViewModel) activity.viewModel).loggedIn) {
            Intent intent = new Intent(activity, HomePagerActivity.class);
            activity.startActivity(intent);
            // Both branches call finish, which removes the guide from the back stack, so pressing
            // Back from the next screen does not return to it.
            activity.finish();
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
