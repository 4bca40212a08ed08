/*
 * Reloads the course list from its first page when the user pulls down.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class SubLearnCourseRefreshListener implements RefreshListener {

    final SubLearnCourseViewModel viewModel;

    SubLearnCourseRefreshListener(SubLearnCourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // isRefresh makes SubLearnCourseObserver clear the old items before it adds the new page.
        // pageIndex is reset so the counter and the request both start at 1.
        viewModel.isRefresh = true;
        viewModel.pageIndex = 1;
        viewModel.netRequest(viewModel.pageIndex);
    }
}
