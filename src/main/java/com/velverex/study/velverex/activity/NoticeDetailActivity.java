/*
 * Shows one notice, passed in the intent as the Serializable extra "notice", and marks it read.
 * The base class must call initParam before initViewModel, because the view model is built with
 * notice instead of the default factory. initViewObservable then calls setReaded.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.NoticeDetailViewModel;
import com.velverex.study.velverex.entity.NoticeBean;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ActivityNoticeDetailBinding;

public class NoticeDetailActivity extends BaseActivity<ActivityNoticeDetailBinding, NoticeDetailViewModel> {

    NoticeBean notice;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_notice_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initParam() {
        super.initParam();
        // A missing extras bundle throws here; a missing key leaves notice null, and the view
        // model receives null.
        notice=(NoticeBean)getIntent().getExtras().getSerializable("notice");
    }

    @Override
    public NoticeDetailViewModel initViewModel() {
        return new NoticeDetailViewModel(BaseApplication.getInstance(),notice);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.setReaded();

    }
}
