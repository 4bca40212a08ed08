/*
 * Shows a course list for learning. On the first lazy load it hands its refresh layout to the view
 * model, then starts the first request. Later reloads come from a shared refreshBean flag, checked
 * both on resume and when the tab becomes visible. Whichever check sees the flag first clears it,
 * so setting it once causes one reload, not two.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnCourseViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.FragmentSublearnCourseBinding;

public class SubLearnCourseFragment extends BaseFragment<FragmentSublearnCourseBinding, SubLearnCourseViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sublearn_course;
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
        // initSmart gives the view model the refresh layout before the first request starts.
        viewModel.initSmart(binding.refreshLayout);
        netRequest();
    }

    public void netRequest() {
        if (viewModel != null) {
            viewModel.netRequest();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While there is no view model, the flag is left set, so a later resume or visible call
        // still reloads.
        if (viewModel != null && AppConfig.refreshBean.isRefreshSubLearnCourseFragment()) {
            AppConfig.refreshBean.setRefreshSubLearnCourseFragment(false);
            viewModel.netRequest();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Here the flag is cleared before netRequest checks whether a view model exists.
            if (AppConfig.refreshBean.isRefreshSubLearnCourseFragment()) {
                AppConfig.refreshBean.setRefreshSubLearnCourseFragment(false);
                netRequest();
            }
        }
    }
}
