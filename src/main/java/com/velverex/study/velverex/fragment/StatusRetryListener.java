/*
 * Handles retries from MyListFragment's status views. Tapping the custom, empty or error view
 * restarts loading as a full refresh: the refresh flag is set to true before the request, the same
 * order RefreshListener uses for a pull-down.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

import unnamed.StateChildClickListener;

class StatusRetryListener implements StateChildClickListener {

    final MyListFragment fragment;

    StatusRetryListener(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerChildClick(View v) {
        fragment.viewModel.setRefresh(true);
        fragment.viewModel.netRequest();
    }

    @Override
    public void onEmptyChildClick(View v) {
        fragment.viewModel.setRefresh(true);
        fragment.viewModel.netRequest();
    }

    @Override
    public void onErrorChildClick(View v) {
        fragment.viewModel.setRefresh(true);
        fragment.viewModel.netRequest();
    }
}
