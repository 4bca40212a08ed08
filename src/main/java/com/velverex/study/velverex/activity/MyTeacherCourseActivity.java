/*
 * Shows a refreshable list driven by its view model: initViewObservable passes the refresh layout
 * and recycler view to initSmart, then calls netRequest for the first load.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.MyTeacherCourseViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.MyTeacherCourseBinding;

public class MyTeacherCourseActivity extends BaseActivity<MyTeacherCourseBinding, MyTeacherCourseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_myteachercourse;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.initSmart(binding.refreshLayout,binding.recyclerView);
        // Runs after initSmart, so the views have already been handed over when the request
        // starts.
        viewModel.netRequest();
    }
}
