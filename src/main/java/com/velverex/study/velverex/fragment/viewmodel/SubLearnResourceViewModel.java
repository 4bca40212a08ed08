/*
 * Loads the signed-in user's resource list page by page as ResourceCardViewModel rows. initSmart
 * wraps the SmartRefreshLayout in a StatusLayoutManager and attaches the child-click, load-more
 * and refresh listeners. netRequest sends the page held in pageIndex, with the response going to
 * ResourcePageObserver. Without a signed-in user it shows the empty layout instead.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.StatusLayoutManager;
import unnamed.ResourceListAdapter;

public class SubLearnResourceViewModel extends BaseViewModel {
    public ItemBinding<ResourceCardViewModel> itemBinding = ItemBinding.of(3, R.layout.item_home_marvellous);
    public List<ResourceCardViewModel> items = new ArrayList<>();
    public ResourceListAdapter adapter = new ResourceListAdapter();
    /**
     * netRequest takes no page argument and reads this field; nothing in this class changes it.
     */
    int pageIndex = 1;
    SmartRefreshLayout refreshLayout;
    StatusLayoutManager statusLayout;
    boolean isRefresh = true;

    public SubLearnResourceViewModel(@NonNull Application application) {
        super(application);
    }

    public void initSmart(SmartRefreshLayout layout) {
        refreshLayout = layout;
        statusLayout = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(new ResourceChildClickListener(this))
                .build();
        layout.setOnLoadMoreListener(new ResourceLoadMoreListener(this));
        layout.setOnRefreshListener(new ResourceRefreshListener(this));
    }

    /**
     * Unlike SubLearnCourseViewModel.netRequest(), this does not clear items before requesting.
     */
    public void netRequest() {
        // Signed in means a non-null user with a non-empty id; the user name also feeds the
        // signature argument.
        if (AppConfig.currentUser != null && AppConfig.currentUser.getId() != null && !"".equals(AppConfig.currentUser.getId())) {
            RetrofitClient.getInstance().create(ISortLearnApi.class)
                    .myResourceList(AppConfig.currentUser.getUserName(), pageIndex, AppConfig.pageSize, 1,
                            DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new ResourcePageObserver(this));
        } else {
            // statusLayout is built in initSmart, so this branch needs initSmart to have run
            // first.
            this.statusLayout.showEmptyLayout();
        }
    }

}
