/*
 * Shows a horizontally scrolling category list and hands a more view to the view model. It loads
 * data on the first lazy load, and again when a shared refresh flag is set and the tab becomes
 * visible. onResume clears the current selection in the view model. netRequest is public and does
 * nothing while the view model is missing, so other classes can start a reload at any time.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeSortViewModel;
import com.velverex.study.velverex.weight.HorizontalLayoutManager;
import com.velverex.study.velverex.weight.ItemDividerDecoration;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.FragmentSortBinding;

public class SortFragment extends BaseFragment<FragmentSortBinding, HomeSortViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sort;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // The dp_5 dimension is turned into pixels for the current screen density and passed to
        // the divider decoration, with white as its color.
        int dividerDpValue = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_5);
        binding.recyclerView.addItemDecoration(new ItemDividerDecoration(getActivity(), LinearLayoutManager.HORIZONTAL, dividerDpValue, getResources().getColor(R.color.white)));
        binding.recyclerView.setLayoutManager(new HorizontalLayoutManager());

        //将MoreView绑定到viewModel
        viewModel.setMore(binding.moreView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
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
        if (viewModel != null) {
            // Runs on every resume, not only after a reload, so any selection made earlier is
            // cleared whenever the page comes back.
            viewModel.setNoSelect();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The flag is cleared before the request, so each time it is set there is one reload
            // on the next visible call.
            if (AppConfig.refreshBean.isRefreshSortFragment()) {
                AppConfig.refreshBean.setRefreshSortFragment(false);
                netRequest();
            }
        }

    }
}
