/*
 * Pages through a special list from one of two sources: a topic's course list when topicMode is
 * set, and a floor's slide data set otherwise. setTopicId picks the source, initSmart wires the
 * refresh layout's refresh, load-more and status-retry listeners, and netRequest fetches the page
 * held in pageIndex. Replies go to SpecialListPageObserver or SpecialListSuccessObserver, each
 * built with this view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import unnamed.StatusLayoutManager;
import unnamed.ReplyCommand;

public class SpecialListViewModel extends BaseViewModel
{
    int topicId;
    /**
     * Pages start at 1, and netRequest sends the current value without changing it.
     */
    int pageIndex = 1;
    /**
     * Defaults to topic mode; the floor source needs a floor set through setTopicId first.
     */
    boolean topicMode = true;
    boolean hasMore = true;

    SmartRefreshLayout refreshLayout;
    StatusLayoutManager statusManager;
    public ItemBinding<SpecialItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_special);
    public BindingRecyclerViewAdapter<SpecialItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    public List<SpecialItemViewModel> items = new ArrayList<>();
    public ReplyCommand finishCommand = new ReplyCommand(() -> SpecialListViewModel.this.finish());

    public SpecialListViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void initSmart(SmartRefreshLayout refreshLayout)
    {
        this.refreshLayout = refreshLayout;
        // The status manager wraps the refresh layout, and clicks on its status children go to
        // SpecialListRetryListener.
        statusManager = new StatusLayoutManager.Builder(refreshLayout).setOnStatusChildClickListener(new SpecialListRetryListener(this)).build();
        refreshLayout.setOnLoadMoreListener(new SpecialListLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new SpecialListRefreshListener(this));
    }

    public void netRequest()
    {
        if (topicMode)
        {
            // Topic requests are signed with doubleMD5 of the topic id followed by the key seed.
            RetrofitClient.getInstance()
                    .create(ApiService.class)
                    .findTopicCoursesList(pageIndex, AppConfig.pageSize, topicId, DMD5.doubleMD5(topicId + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new SpecialListPageObserver(this));
        }
        else
        {
            // The floor request sends five null filters, then the page size, the page index and a
            // constant 1, signed over the key seed alone. Integer.valueOf throws
            // NumberFormatException if the floor's show type is not a whole number.
            RetrofitClient.getInstance()
                    .create(ApiService.class)
                    .getSlideadsSetDataList(
                            AppConfig.shopType,
                            floor.getId(),
                            floor.getDataModule(),
                            Integer.valueOf(floor.getShowType()),
                            null,
                            null,
                            null,
                            null,
                            null,
                            AppConfig.pageSize,
                            pageIndex,
                            1,
                            DMD5.doubleMD5(AppConfig.keySeed)
                    )
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new SpecialListSuccessObserver(this));
        }
    }

    private FloorBean floor;

    /**
     * Sets the source for later netRequest calls; floor may be null only while topicMode is true.
     */
    public void setTopicId(int topicId, boolean topicMode, FloorBean floor)
    {
        this.topicId = topicId;
        this.topicMode = topicMode;
        this.floor = floor;
    }
}
