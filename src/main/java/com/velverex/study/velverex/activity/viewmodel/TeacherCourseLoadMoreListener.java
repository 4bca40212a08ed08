/*
 * Each load-more event from the refresh layout calls netRequest on the held
 * MyTeacherCourseViewModel; the layout argument is not used.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class TeacherCourseLoadMoreListener implements LoadMoreListener {
    final MyTeacherCourseViewModel model;

    TeacherCourseLoadMoreListener(MyTeacherCourseViewModel model) {
        this.model = model;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        model.netRequest();
    }
}
