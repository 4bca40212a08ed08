/*
 * Pull-to-refresh handler that flags the next response as a first load and requests page 1 with
 * the view model's current category, resource type and order. The flag makes the observer replace
 * rows rather than append them.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class CenterListRefreshListener implements RefreshListener {

    final CenterListViewModel viewModel;

    CenterListRefreshListener(CenterListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        viewModel.firstLoad = true;
        viewModel.netRequest(viewModel.categoryId, 1, viewModel.resourceType, viewModel.order.intValue());
    }
}
