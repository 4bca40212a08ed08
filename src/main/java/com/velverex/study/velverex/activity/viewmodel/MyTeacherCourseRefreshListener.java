/*
 * On pull-to-refresh, restarts the course list from page 1: it resets pageIndex, clears the shown
 * items and sends a new request.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class MyTeacherCourseRefreshListener implements RefreshListener {
    final MyTeacherCourseViewModel viewModel;

    MyTeacherCourseRefreshListener(MyTeacherCourseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        viewModel.pageIndex = 1;
        // The observer appends rows, so clearing first keeps the old rows from staying in front of
        // the new first page.
        viewModel.items.clear();
        viewModel.netRequest();
    }
}
