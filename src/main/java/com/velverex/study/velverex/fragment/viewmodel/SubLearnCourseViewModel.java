/*
 * Loads the signed-in user's course list page by page into a SmartRefreshLayout. initSmart wraps
 * the layout in a StatusLayoutManager and attaches the retry, load-more and refresh listeners; the
 * retry and load-more listeners in this package call netRequest(int). Responses go to
 * SubLearnCourseObserver, and with no signed-in user the empty layout is shown instead. initSmart
 * must run before any request, because netRequest uses statusLayout.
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

public class SubLearnCourseViewModel extends BaseViewModel {
    public ItemBinding<CourseItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_sublearn_course);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<CourseItemViewModel> adapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public List<CourseItemViewModel> items = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    StatusLayoutManager statusLayout;
    /**
     * The load-more and retry listeners pass this page to netRequest(int); this class itself never
     * changes it.
     */
    int pageIndex = 1;
    /**
     * Set false by CourseLoadMoreListener and true by CourseStatusRetryListener just before they
     * request.
     */
    boolean isRefresh = true;

    public SubLearnCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public void initSmart(SmartRefreshLayout layout) {
        refreshLayout = layout;
        statusLayout = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(new CourseStatusRetryListener(this))
                .build();
        layout.setOnLoadMoreListener(new CourseLoadMoreListener(this));
        layout.setOnRefreshListener(new SubLearnCourseRefreshListener(this));
    }

    /**
     * Clears the rows and requests page 1, but leaves pageIndex and isRefresh as they are.
     */
    public void netRequest() {
        this.items.clear();
        netRequest(1);
    }

    public void netRequest(int index) {
        // A user counts as signed in only with a non-null, non-empty id. The request sends the
        // user name, which also feeds the signature.
        if (AppConfig.currentUser != null && AppConfig.currentUser.getId() != null && !"".equals(AppConfig.currentUser.getId())) {
            RetrofitClient.getInstance().create(ISortLearnApi.class)
                    .getmyCourseList(AppConfig.currentUser.getUserName(), index, AppConfig.pageSize, 1,
                            DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new SubLearnCourseObserver(this));
        } else {
            this.statusLayout.showEmptyLayout();
        }
    }
}
