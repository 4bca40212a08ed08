/*
 * Binds the activity_about layout to an AboutViewModel; the activity itself adds no behavior.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.AboutViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityAboutBinding;

/**
 * 关于页面：返回、服务协议、用户协议由 AboutViewModel 的命令处理
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        // The value 3 equals BR.viewModel, the binding variable that receives the view model.
        return 3;
    }
}
