/*
 * Handles taps on the empty, error and custom child views of SubLearnCourseViewModel's status
 * layout. All three callbacks do the same reset: they set isRefresh, go back to page 1 and request
 * that page again.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import unnamed.StateChildClickListener;

class CourseStatusRetryListener implements StateChildClickListener {
    final SubLearnCourseViewModel owner;

    CourseStatusRetryListener(SubLearnCourseViewModel sm) {
        owner = sm;
    }

    @Override
    public void onEmptyChildClick(View v) {
        owner.isRefresh = true;
        owner.pageIndex = 1;
        owner.netRequest(owner.pageIndex);
    }

    @Override
    public void onErrorChildClick(View v) {
        owner.isRefresh = true;
        owner.pageIndex = 1;
        owner.netRequest(owner.pageIndex);
    }

    @Override
    public void onCustomerChildClick(View v) {
        owner.isRefresh = true;
        owner.pageIndex = 1;
        owner.netRequest(owner.pageIndex);
    }
}
