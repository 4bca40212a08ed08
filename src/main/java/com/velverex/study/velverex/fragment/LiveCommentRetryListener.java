/*
 * Handles retry clicks for the live comment status layout. A click on the custom, empty or error
 * state view calls the live comment view model's netRequest, so all three states reload the
 * comments in the same way. Unlike the course data and live record retries, it passes no video id.
 */
package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.velverex.study.velverex.fragment.viewmodel.LiveCommentViewModel;

import unnamed.StateChildClickListener;

/**
 * 点击重试
 */
class LiveCommentRetryListener implements StateChildClickListener {
    final LiveCommentFragment fragment;

    LiveCommentRetryListener(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerChildClick(@NonNull View view) {
        ((LiveCommentViewModel) fragment.viewModel).netRequest();
    }

    @Override
    public void onEmptyChildClick(@NonNull View view) {
        ((LiveCommentViewModel) fragment.viewModel).netRequest();
    }

    @Override
    public void onErrorChildClick(@NonNull View view) {
        ((LiveCommentViewModel) fragment.viewModel).netRequest();
    }
}
