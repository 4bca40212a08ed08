/*
 * A screen with no logic of its own: it supplies only the layout and the binding variable id,
 * leaving all behaviour to the base class and SchoolCenterViewModel.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SchoolCenterViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivitySchoolCenterBinding;

public class SchoolCenterActivity extends BaseActivity<ActivitySchoolCenterBinding, SchoolCenterViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_school_center;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
