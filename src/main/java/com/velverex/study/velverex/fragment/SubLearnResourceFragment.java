/*
 * Shows a resource list backed by SubLearnResourceViewModel through data binding. On lazy load it
 * hands the refresh layout to the view model and requests data once. After that, the fragment
 * requests again each time it becomes visible while the shared refreshBean flag for it is set, and
 * it clears that flag first.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnResourceViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.SubLearnResourceBinding;

/**
 * 后续学习 资源
 */
public class SubLearnResourceFragment extends BaseFragment<SubLearnResourceBinding, SubLearnResourceViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sublearn_resource;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // initSmart receives the refresh layout before the first request is issued.
        viewModel.initSmart(binding.refreshLayout);
        netRequest();
    }

    public void netRequest(){
        viewModel.netRequest();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //刷新
        if (isVisibleToUser&&AppConfig.refreshBean.isRefreshSubLearnResourceFragment()) {
            // The flag is cleared before the request, so a later visibility change does not reload
            // again until something sets the flag anew.
            AppConfig.refreshBean.setRefreshSubLearnResourceFragment(false);
            netRequest();
        }
    }
}
