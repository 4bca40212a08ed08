/*
 * The pull-down handler for MyListFragment. It sets the view model's refresh flag to true and then
 * starts a request, mirroring LoadMoreListener with the opposite flag.
 */
package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final MyListFragment fragment;

    RefreshListener(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.viewModel.setRefresh(true);
        fragment.viewModel.netRequest();
    }
}
