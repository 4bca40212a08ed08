/*
 * Shows two practice lists. On the first lazy load, the view model receives two sets of tab,
 * refresh, status and list views, plus a title view and a content layout, in one init call, and
 * the first request follows. After that, one shared refresh flag causes netRequest(1, 0) and
 * netRequest(1, 1) to run on resume or when the tab becomes visible, whichever sees the flag
 * first.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnPracticeViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.FragmentSublearnPracticeBinding;

public class SubLearnPracticeFragment extends BaseFragment<FragmentSublearnPracticeBinding, SubLearnPracticeViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sublearn_practice;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // All ten views reach the view model in one call before the first request starts.
        viewModel.init(binding.tabLayout1,binding.tabLayout2,binding.refreshLayout1,binding.refreshLayout2,
                binding.statusLayout1,binding.statusLayout2,binding.titleView2,binding.contentLayout2,
                binding.recyclerView1,binding.recyclerView2);
        viewModel.netRequest();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null && AppConfig.refreshBean.isRefreshSubLearnPracticeFragment1()) {
            AppConfig.refreshBean.setRefreshSubLearnPracticeFragment1(false);
            // Both calls use first argument 1, with second argument 0 and then 1. The flag is
            // cleared first, so each time it is set the pair is sent once.
            viewModel.netRequest(1, 0);
            viewModel.netRequest(1, 1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If viewModel is null here, the flag is still cleared and no request is sent; onResume
        // instead leaves the flag set in that case.
        if (isVisibleToUser && AppConfig.refreshBean.isRefreshSubLearnPracticeFragment1()) {
            AppConfig.refreshBean.setRefreshSubLearnPracticeFragment1(false);
            if (viewModel != null) {
                viewModel.netRequest(1, 0);
                viewModel.netRequest(1, 1);
            }
        }
    }


}
