package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;

import unnamed.Ui;
import unnamed.Zi;

class RefreshListener implements Zi {
    final MyListFragment fragment;

    RefreshListener(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull Ui refreshLayout) {
        // true marks this request as a refresh. LoadMoreListener passes false for the same call.
        fragment.viewModel.setRefresh(true);
        fragment.viewModel.netRequest();
    }
}
