package com.velverex.study.velverex.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SearchListFragmentViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.StatusLayoutManager;
import unnamed.FragmentSearchListBinding;

//搜索结果列表
@SuppressLint("ValidFragment")
public class SearchListFragment extends BaseFragment<FragmentSearchListBinding, SearchListFragmentViewModel> {

    StatusLayoutManager statusLayoutManager;
    int searchType;
    String keyword;

    /**
     * Both values come from the constructor and are kept in the arguments too, so a fragment that
     * the system restores through the no-argument constructor gets them back in
     * initViewObservable.
     */
    public SearchListFragment(int searchType, String keyword) {
        this.searchType = searchType;
        this.keyword = keyword;
        Bundle arguments = new Bundle();
        arguments.putInt("searchType", searchType);
        arguments.putString("keyword", keyword);
        setArguments(arguments);
    }

    public SearchListFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // If arguments exist, their searchType wins over the constructor value. A missing key
        // gives 0. Their keyword is used only when none is set yet (a restored fragment).
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getInt("searchType");
            if (keyword == null) keyword = arguments.getString("keyword");
        }

    statusLayoutManager =new StatusLayoutManager.Builder(binding.refreshLayout)
            .setOnStatusChildClickListener(new SearchRetryListener(this))
            .build();

        // The first search uses the constructor keyword, or the last one passed to reSearch.
        viewModel.initData(this.keyword, this.searchType, binding.refreshLayout, binding.recyclerView, statusLayoutManager);
        viewModel.netRequest();

    }

    /**
     * 用新的关键字重新搜索
     * @param keyword 搜索关键字
     */
    public void reSearch(String keyword) {
        // The keyword is stored even without a view model, so a later initViewObservable searches
        // with it.
        this.keyword = keyword;
        if (viewModel != null)
            viewModel.reSearch(this.keyword);
    }
}
