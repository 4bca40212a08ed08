/*
 * Handles retry clicks for the live record status layout. A click on the custom, empty or error
 * state view asks the live record view model to repeat netRequest with the fragment's current
 * videoId. All three states therefore reload the same record data.
 */
package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.velverex.study.velverex.fragment.viewmodel.LiveRecordViewModel;

import unnamed.StateChildClickListener;

/**
 * 点击重试
 */
class LiveRecordRetryListener implements StateChildClickListener {
    final LiveRecordFragment fragment;

    LiveRecordRetryListener(LiveRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerChildClick(@NonNull View view) {
        ((LiveRecordViewModel) fragment.viewModel).netRequest(fragment.videoId);
    }

    @Override
    public void onEmptyChildClick(@NonNull View view) {
        ((LiveRecordViewModel) fragment.viewModel).netRequest(fragment.videoId);
    }

    @Override
    public void onErrorChildClick(@NonNull View view) {
        ((LiveRecordViewModel) fragment.viewModel).netRequest(fragment.videoId);
    }
}
