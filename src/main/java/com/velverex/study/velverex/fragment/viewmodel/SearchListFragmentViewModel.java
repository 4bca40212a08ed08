/*
 * Drives a search result list of one of three kinds. initData stores the views and picks a layout
 * manager and adapter by list type, and netRequest sends the matching paged request with the
 * keyword. One of three observers then appends rows to the shared items list and updates the
 * status layout. initData must run first, because the observers and error() use the views it
 * stores.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.StatusLayoutManager;
import unnamed.CourseItemBinder;

public class SearchListFragmentViewModel extends BaseViewModel {
    /**
     * Null until initData runs; the observers in this package read these views directly.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    String keyword;
    int listType;
    /**
     * Page to request, starting at 1. Load-more advances it, the course and live observers set it
     * to the page received, and reSearch resets it.
     */
    int pageIndex = 1;
    StatusLayoutManager statusLayout;

    public ItemBinding<CenterItemViewModel> learnItemBinding = ItemBinding.of(3, R.layout.item_center_learn);
    public ItemBinding<CenterItemViewModel> liveItemBinding = ItemBinding.of(3, R.layout.item_center_list_live);
    /**
     * Shared by list types 0 and 1; the course and live observers notify it after they append
     * rows.
     */
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CenterItemViewModel> itemAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();

    //资源
    public ItemBinding<CenterItemViewModel> resourceItemBinding = ItemBinding.of(3, R.layout.item_center_recourse);
    /**
     * Used only for list type 2; SearchResourceObserver notifies this adapter instead of
     * itemAdapter.
     */
    public CourseItemBinder resourceAdapter = new CourseItemBinder();

    /**
     * Backs whichever adapter initData installs. Observers append to it and reSearch clears it, so
     * rows accumulate across load-more pages.
     */
    public List<CenterItemViewModel> items = new ArrayList<>();

    public SearchListFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Besides storing the views, it registers the load-more and refresh listeners on the
     * SmartRefreshLayout.
     */
    public void initData(final String key, final int type, final SmartRefreshLayout refreshLayout, final RecyclerView recyclerView, StatusLayoutManager host) {
        statusLayout = host;
        keyword = key;
        listType = type;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        refreshLayout.setOnLoadMoreListener(new SearchListLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new SearchListRefreshListener(this));
        // Type 0 gets a two-column grid and types 1 and 2 a vertical list; any other type leaves
        // the recycler view with no layout manager or adapter.
        switch (type) {
            case 0:
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
                itemAdapter.setItemBinding(learnItemBinding);
                itemAdapter.setItems(items);
                recyclerView.setAdapter(itemAdapter);
                break;
            case 1://直播
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                itemAdapter.setItemBinding(liveItemBinding);
                itemAdapter.setItems(items);
                recyclerView.setAdapter(itemAdapter);
                break;
            case 2://资源
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                resourceAdapter.setItemBinding(resourceItemBinding);
                resourceAdapter.setItems(items);
                recyclerView.setAdapter(resourceAdapter);
                break;
        }
    }

    /**
     * Takes no arguments and reads pageIndex and keyword from the fields, so callers set them
     * first. Any list type other than 0, 1 or 2 sends nothing.
     */
    public void netRequest() {
        int listType = this.listType;
        switch (listType) {
            case 0:
                // Types 0 and 1 call the same course endpoint, with null and 2 in the fourth
                // argument; each sends its response to a different observer.
                RetrofitClient.getInstance().create(ApiService.class)
                        .getCourseList(pageIndex, AppConfig.pageSize, AppConfig.shopType, null, keyword, DMD5.doubleMD5(AppConfig.keySeed))
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new SearchCourseObserver(this));
                break;
            case 1:
                RetrofitClient.getInstance().create(ApiService.class)
                        .getCourseList(pageIndex, AppConfig.pageSize, AppConfig.shopType, 2, keyword, DMD5.doubleMD5(AppConfig.keySeed))
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new SearchLiveCourseObserver(this));
                break;
            case 2:
                // Unlike the course requests, the signature here is computed over shopType joined
                // with keySeed.
                RetrofitClient.getInstance().create(IMyApi.class)
                        .resourceList(pageIndex, AppConfig.pageSize, AppConfig.shopType, keyword, DMD5.doubleMD5(AppConfig.shopType + AppConfig.keySeed))
                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                        .compose(RxUtils.schedulersTransformer())
                        .subscribe(new SearchResourceObserver(this));
                break;
        }
    }

    /**
     * Resets paging and drops the old rows before requesting, so results for two keywords are
     * never mixed. The adapter only learns of the cleared list when the response arrives.
     */
    public void reSearch(String key) {
        this.pageIndex = 1;
        this.keyword = key;
        this.items.clear();
        netRequest();
    }

    /**
     * The observers call this on failure or on a non-success code; it stops both spinners so the
     * refresh layout does not stay loading.
     */
    final void error() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        statusLayout.getErrorLayout();
    }
}
