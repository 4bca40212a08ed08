/*
 * Load-more handler for SubLearnCourseViewModel: it clears the owner's isRefresh flag and requests
 * the page held in pageIndex, which this listener does not advance itself.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.LoadMoreListener;

class CourseLoadMoreListener implements LoadMoreListener {
    final SubLearnCourseViewModel owner;
    CourseLoadMoreListener(SubLearnCourseViewModel sm) {
        owner = sm;
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        owner.isRefresh = false;
        owner.netRequest(owner.pageIndex);
    }

}
