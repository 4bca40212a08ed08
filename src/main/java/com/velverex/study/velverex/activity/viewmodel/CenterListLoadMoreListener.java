/*
 * Load-more handler for the center list. It marks the coming response as a follow-up page and
 * derives the next page number from how many rows the list for the view model's current type
 * already holds. It then asks the view model to fetch that page with its current category,
 * resource type and order.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class CenterListLoadMoreListener implements LoadMoreListener {

    final CenterListViewModel viewModel;

    CenterListLoadMoreListener(CenterListViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Cleared so the response observer appends rows and signals load-more completion instead
        // of replacing the list.
        viewModel.firstLoad = false;
        // 根据当前类型对应列表的已加载条数计算下一页页码
        int currentPage;
        boolean partialPage = false;
        if (viewModel.type == 3 || viewModel.type == 5
                || viewModel.type == 6 || viewModel.type == 8
                || viewModel.type == 11) {
            currentPage = viewModel.learnList.size() / 10;
            if (viewModel.learnList.size() % AppConfig.pageSize != 0)
                partialPage = true;
        } else if (viewModel.type == 1 || viewModel.type == 4) {
            currentPage = viewModel.liveList.size() / 10;
            if (viewModel.liveList.size() % AppConfig.pageSize != 0)
                partialPage = true;
        } else {
            currentPage = viewModel.resourceList.size() / 10;
            if (viewModel.resourceList.size() % AppConfig.pageSize != 0)
                partialPage = true;
        }
        // Example: 25 learn rows give 25 / 10 = 2, so page 3, then page 4 if 25 is not a multiple
        // of AppConfig.pageSize. With 0 rows the page is 2, since page 1 is what a refresh loads.
        if (currentPage == 0)
            currentPage = 2;
        else
            currentPage += 1;
        if (partialPage)
            currentPage += 1;
        viewModel.netRequest(viewModel.categoryId, currentPage, viewModel.resourceType, viewModel.order.intValue());
    }
}
