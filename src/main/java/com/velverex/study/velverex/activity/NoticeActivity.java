/*
 * Shows the notice list with pull-to-refresh and load-more. Gestures on the refresh layout go to
 * the view model, and changes to three of its observable flags end the animations and choose the
 * status layout. The StatusLayoutManager wraps the refresh layout and is read by the callbacks
 * through this activity.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.NoticeViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.BaseNoticeBinding;
import unnamed.StatusLayoutManager;

public class NoticeActivity extends BaseActivity<BaseNoticeBinding, NoticeViewModel> {

    /**
     * Built in initViewObservable before any callback is registered, because the callbacks use it.
     */
    StatusLayoutManager statusLayoutManager;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_notice;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Sets a global flag that stays true after this screen closes: the my page reloads its
        // unread count when it comes back (MyFragment.onResume).
        AppConfig.myPageNeedRefresh = true;

        statusLayoutManager = new StatusLayoutManager.Builder(binding.refreshLayout)
                .setOnStatusChildClickListener(new NoticeChildClickListener(this))
                .build();

        viewModel.netRequest();

        binding.refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));

        binding.refreshLayout.setOnLoadMoreListener(new NoticeLoadMoreListener(this));

        // A change to loadingMore shows the empty layout; refreshing shows the success layout;
        // noMoreData shows success and stops further load-more.
        viewModel.loadingMore.addOnPropertyChangedCallback(new NoticeEmptyStateCallback(this));

        viewModel.refreshing.addOnPropertyChangedCallback(new NoticeSuccessStateCallback(this));

        viewModel.noMoreData.addOnPropertyChangedCallback(new NoticeNoMoreDataCallback(this));
    }

}
