/*
 * Feedback screen that supplies only its layout and binding variable id to the MVVM base activity,
 * leaving all behaviour to its view model and base class.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SuggestionViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivitySuggestionBinding;

/**
 * Description: 问题反馈
 */
public class SuggestionActivity extends BaseActivity<ActivitySuggestionBinding, SuggestionViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_suggestion;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
