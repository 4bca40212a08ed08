/*
 * Handles retry clicks for the course data fragment's status layout. A click on the custom, empty
 * or error state view re-requests course data through the fragment's view model, passing the
 * fragment's current videoId. All three callbacks run the same call, so every one of those states
 * retries in the same way.
 */
package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.velverex.study.velverex.fragment.viewmodel.CourseDataViewModel;

import unnamed.StateChildClickListener;

/**
 * 点击重试
 */
class CourseDataRetryListener implements StateChildClickListener {
    final CourseDataFragment fragment;

    CourseDataRetryListener(CourseDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerChildClick(@NonNull View view) {
        ((CourseDataViewModel) fragment.viewModel).netRequest(fragment.videoId);
    }

    @Override
    public void onEmptyChildClick(@NonNull View view) {
        ((CourseDataViewModel) fragment.viewModel).netRequest(fragment.videoId);
    }

    @Override
    public void onErrorChildClick(@NonNull View view) {
        ((CourseDataViewModel) fragment.viewModel).netRequest(fragment.videoId);
    }
}
