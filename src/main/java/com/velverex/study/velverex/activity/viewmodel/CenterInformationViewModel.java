/*
 * Loads a paged list of articles into a RecyclerView that supports pull-to-refresh and load-more.
 * initSmart must run first so the refresh layout gets its load-more and refresh listeners and
 * recyclerView is stored. netRequest then shows progress, requests the page held in page through
 * ApiService.findArticlesList and hands the reply to CenterInfoHotNewsObserver. Those helper
 * classes receive this view model, so page, firstPage, items, recyclerView and uiObservables are
 * the state they share with it.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import unnamed.ReplyCommand;

public class CenterInformationViewModel extends BaseViewModel {

    public ItemBinding<HotNewsItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_center_information);
    public BindingRecyclerViewAdapter<HotNewsItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    public List<HotNewsItemViewModel> items = new ArrayList<>();

    /**
     * Flags the view observes: both finished flags start false, and pageState holds no value until
     * one is set.
     */
    public class UiObservables {
        public ObservableBoolean refreshFinished = new ObservableBoolean(false);
        public ObservableBoolean loadMoreFinished = new ObservableBoolean(false);
        public android.arch.lifecycle.MutableLiveData<Integer> pageState = new android.arch.lifecycle.MutableLiveData<>();
    }


    public UiObservables uiObservables = new UiObservables();

    public void initSmart(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        refreshLayout.setOnLoadMoreListener(new CenterInfoLoadMore(this));
        refreshLayout.setOnRefreshListener(new CenterInfoRefresh(this));
    }



    boolean firstPage = true;
    /**
     * Read by netRequest as the page number to request; it starts at 1, and this class never
     * changes it.
     */
    int page = 1;
    RecyclerView recyclerView;
    public void netRequest() {
        showProgress();
        // With no logged-in user, the name argument is empty and the signed string is just
        // keySeed; otherwise it is the user name followed by keySeed.
        RetrofitClient.getInstance().create(ApiService.class)
                .findArticlesList(page, AppConfig.pageSize, AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(),
                        AppConfig.shopType, DMD5.doubleMD5((AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CenterInfoHotNewsObserver(this));
    }

    public CenterInformationViewModel(@NonNull Application application) {
        super(application);
    }

    public ReplyCommand refreshCommand = new ReplyCommand(new CenterInfoFinishAction(this));
}
