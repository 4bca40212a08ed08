/*
 * Drives a refreshable list screen. initData wraps the layout's refresh layout in a
 * StatusLayoutManager whose child-click listener receives this activity, hands the refresh layout
 * and recycler view to the view model, and only then starts the first network request.
 * initViewObservable hooks the view model's load-more, refresh-finished and page-state observables
 * to callback objects that also hold this activity.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterInformationViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.CenterInformationBinding;
import unnamed.StatusLayoutManager;

public class CenterInformationActivity extends BaseActivity<CenterInformationBinding,CenterInformationViewModel> {

    /**
     * Null until initData builds it; it is package-private, so the callback classes that hold this
     * activity can reach it.
     */
    StatusLayoutManager statusLayoutManager;
    @Override
    public void initData() {
        super.initData();
        statusLayoutManager = new StatusLayoutManager.Builder(binding.refreshLayout)
                .setOnStatusChildClickListener(new CenterInformationRetryListener(this))
                .build();
        viewModel.initSmart(binding.refreshLayout,binding.recyclerView);
        viewModel.netRequest();
    }
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_center_information;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
      
        viewModel.uiObservables.loadMoreFinished.addOnPropertyChangedCallback(new CenterInfoLoadMoreCallback(this));
        viewModel.uiObservables.refreshFinished.addOnPropertyChangedCallback(new CenterInfoRefreshCallback(this));
        viewModel.uiObservables.pageState.observe(this,new CenterInfoStatusObserver(this));
    }
}
