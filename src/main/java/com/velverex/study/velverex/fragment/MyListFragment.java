/*
 * Shows one of several user lists, chosen by an integer type, with pull-to-refresh, load-more and
 * a status layout driven by events from the view model. It also offers an edit mode to its parent.
 * showDeleteItem turns on a delete mark on each item and turns off refresh and load-more.
 * selectAll sets every selection, deleteCollection sends the chosen ids to the view model, and
 * showNormal turns the marks off again. The items and adapter belong to the view model; these
 * methods change the items in place and then redraw the whole adapter.
 */
package com.velverex.study.velverex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.fragment.viewmodel.MyListViewModel;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.StatusLayoutManager;
import unnamed.FragmentMyListBinding;

/**
 * type comes through the constructor and is kept in the arguments, so a fragment the system
 * re-creates gets it back. initViewModel uses it, and values 5 and 6 pick which global pending
 * flag onResume checks.
 */
@SuppressLint("ValidFragment")
public class MyListFragment extends BaseFragment<FragmentMyListBinding, MyListViewModel> {

    int type;

    /**
     * Built in initData around the refresh layout, with a retry listener that holds this fragment.
     */
    StatusLayoutManager statusLayoutManager;
    public MyListFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyListFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        statusLayoutManager = new StatusLayoutManager.Builder(binding.refreshLayout)
                .setOnStatusChildClickListener(new StatusRetryListener(this))
                .build();

        // The first load starts as soon as initData runs, without waiting for the fragment to
        // become visible.
        viewModel.netRequest();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Gesture listeners are attached here, and the uiEvents observers below receive the
        // results; each holds a reference to this fragment.
        binding.refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        binding.refreshLayout.setOnRefreshListener(new RefreshListener(this));
        //监听刷新、加载完成及状态布局事件
        viewModel.uiEvents.finishRefresh.addOnPropertyChangedCallback(new FinishRefreshObserver(this));
        viewModel.uiEvents.finishLoadMore.addOnPropertyChangedCallback(new FinishLoadMoreObserver(this));
        viewModel.uiEvents.emptyState.observe(this, new StatusLayoutObserver(this));

    }


    public void showDeleteItem() {
        binding.refreshLayout.setEnableRefresh(false); //是否启用下拉刷新功能
        binding.refreshLayout.setEnableLoadMore(false); //是否启用上拉加载功能

        // Each item gets its delete mark and loses any earlier selection, so edit mode always
        // starts with nothing chosen.
        for (int i = 0; i < viewModel.items.size(); i++) {
            viewModel.items.get(i).course.setShowDelete(true);
            viewModel.items.get(i).course.setSelect(false);
        }
        viewModel.adapter.notifyDataSetChanged();
    }

    public void showNormal() {
        binding.refreshLayout.setEnableRefresh(true); //是否启用下拉刷新功能
        binding.refreshLayout.setEnableLoadMore(true); //是否启用上拉加载功能

        // Only the delete mark is cleared here and the selection flags are left, but
        // showDeleteItem resets them the next time edit mode starts.
        for (int i = 0; i < viewModel.items.size(); i++) {
            viewModel.items.get(i).course.setShowDelete(false);
        }
        viewModel.adapter.notifyDataSetChanged();
    }

    /**
     * Sets the delete mark as well as the selection on each item, so the marks show even without
     * showDeleteItem; refresh and load-more settings are left unchanged.
     */
    public void selectAll(boolean select) {
        for (int i = 0; i < viewModel.items.size(); i++) {
            viewModel.items.get(i).course.setShowDelete(true);
            viewModel.items.get(i).course.setSelect(select);
        }
        viewModel.adapter.notifyDataSetChanged();
    }


    //删除收藏
    public void deleteCollection() {
        // Builds a comma-separated id list: selected ids 7 and 9 give "7,9,", and the substring
        // below cuts the last comma to leave "7,9".
        String deleteId = "";
        for (int i = 0; i < viewModel.items.size(); i++) {
            if (viewModel.items.get(i).course.isSelect()) {
                deleteId += viewModel.items.get(i).course.getId() + ",";
            }
        }
        // With nothing selected the string stays empty and no delete request is sent.
        if (!"".equals(deleteId)) {
            deleteId = deleteId.substring(0, deleteId.length() - 1);
            viewModel.delMyFavorites(deleteId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only types 5 and 6 react, each to its own AppConfig flag. The flag is cleared and the
        // keyword reset to empty before the reload, so one pending change causes one load with no
        // keyword.
        if (type==5&&AppConfig.isCopyUserPending){
            AppConfig.isCopyUserPending =false;
            viewModel.setKeyword("");
            viewModel.netRequest();
        }else if (type==6&&AppConfig.isCopyShopPending){
            AppConfig.isCopyShopPending =false;
            viewModel.setKeyword("");
            viewModel.netRequest();
        }
    }

    @Override
    public MyListViewModel initViewModel() {
        // Uses the type given to the constructor, read back from the arguments, so type must be
        // set before the view model is built.
        type = getArguments().getInt("type");
        return new MyListViewModel(Utils.getApp(), type);
    }

    public List<Keyword> getKeyword(){
        // Passes straight through to the view model, so the view model must already exist.
        return viewModel.getKeywordList();
    }


}
