/*
 * Holds the paged course-notice list shown inside a refresh layout. initSmart wires the layout's
 * load-more and refresh listeners and builds a status layout around it. netRequest fetches the
 * page numbered pageIndex, and MyTeacherCourseObserver fills items and advances pageIndex.
 * initSmart must run before any response arrives, because the observer uses statusLayoutManager
 * without a null check.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.AppConfig;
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
import unnamed.StatusLayoutManager;

public class MyTeacherCourseViewModel extends BaseViewModel {
    public ItemBinding<CenterItemViewModel> itemBinding =
            ItemBinding.of(3, R.layout.item_center_list_live);
    public BindingRecyclerViewAdapter<CenterItemViewModel> adapter = new BindingRecyclerViewAdapter<>();
    public List<CenterItemViewModel> items = new ArrayList<>();

    /**
     * 1-based number of the page to request next. Refresh resets it to 1, and after each
     * successful response it becomes the server's current page plus one.
     */
    int pageIndex = 1;

    public ReplyCommand clickCommand=new ReplyCommand(new MyTeacherCourseFinishAction(MyTeacherCourseViewModel.this));

    StatusLayoutManager statusLayoutManager;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    public void initSmart(SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
        // The status layout is built on the refresh layout, so its empty and success views take
        // the list's place. Clicks on its child views go to MyTeacherCourseRetryListener.
        statusLayoutManager = new StatusLayoutManager.Builder(smartRefreshLayout)
                .setOnStatusChildClickListener(new MyTeacherCourseRetryListener(MyTeacherCourseViewModel.this))
                .build();

        smartRefreshLayout.setOnLoadMoreListener(new TeacherCourseLoadMoreListener(MyTeacherCourseViewModel.this));
        smartRefreshLayout.setOnRefreshListener(new MyTeacherCourseRefreshListener(MyTeacherCourseViewModel.this));
    }

    public MyTeacherCourseViewModel(@NonNull Application application) {
        super(application);
    }



    public void netRequest() {
        ApiService apiService = RetrofitClient.getInstance().create(ApiService.class);
        // The user id is sent as null when no user is logged in. The signature hashes only the key
        // seed, not the page or the user.
        apiService.getCourseList(pageIndex, AppConfig.pageSize, AppConfig.currentUser == null ? null : AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new MyTeacherCourseObserver(MyTeacherCourseViewModel.this));
    }

}
