/*
 * Displays the activity_protocol layout with a ProtocolViewModel and adds no behaviour beyond the
 * base class's layout and view-model setup.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ProtocolViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityProtocolBinding;

public class ProtocolActivity extends BaseActivity<ActivityProtocolBinding, ProtocolViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_protocol;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
