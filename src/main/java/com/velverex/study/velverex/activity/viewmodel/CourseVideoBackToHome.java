/*
 * Action that returns to the home screen: it walks every activity ActivityUtils lists, switches
 * each HomePagerActivity to pager index 0 and finishes all the others.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.activity.HomePagerActivity;

import unnamed.ActionNoParam;

class CourseVideoBackToHome implements ActionNoParam {
    private final CourseVideoViewModel viewModel;

    CourseVideoBackToHome(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        for (Activity activity: ActivityUtils.getActivityList()) {
            if (activity instanceof HomePagerActivity) {
                ((HomePagerActivity) activity).setCurrentPager(0);
            } else {
                activity.finish();
            }
        }
    }
}
