/*
 * Download screen built on the base MVVM activity: it inflates activity_download and, after the
 * base initViewObservable returns, calls showDownLoad on DownLoadViewModel.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.DownLoadViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityDownloadBinding;

public class DownLoadActivity extends BaseActivity<ActivityDownloadBinding, DownLoadViewModel> {

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.showDownLoad();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_download;
    }

    @Override
    public int initVariableId() {
        // This is the binding variable id handed to the base activity, and it is the same value
        // GuideActivity returns.
        return 3;
    }

}
