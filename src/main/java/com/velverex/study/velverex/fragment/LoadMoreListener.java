package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;

import unnamed.Ui;
import unnamed.Xi;

class LoadMoreListener implements Xi {
    final MyListFragment fragment;

    LoadMoreListener(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull Ui refreshLayout) {
        // false marks this request as a load-more. RefreshListener passes true for the same call.
        fragment.viewModel.setRefresh(false);
        fragment.viewModel.netRequest();
    }
}
