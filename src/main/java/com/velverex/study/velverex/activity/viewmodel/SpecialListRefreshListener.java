/*
 * Pull-to-refresh callback. It sets hasMore to true so the page observer replaces the list, resets
 * pageIndex to the first page, 1, and requests it again.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class SpecialListRefreshListener implements RefreshListener {
    final SpecialListViewModel viewModel;

    SpecialListRefreshListener(SpecialListViewModel specialListViewModel) {
        this.viewModel = specialListViewModel;
    }

    @Override // unnamed.RefreshListener
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.viewModel.hasMore = true;
        this.viewModel.pageIndex = 1;
        this.viewModel.netRequest();
    }
}
