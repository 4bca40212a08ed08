/*
 * Runs two paged practice lists side by side, each with its own refresh layout, status layout,
 * adapter, rows, page index and reload flag. init stores the tab views and builds a
 * StatusLayoutManager plus a load-more and refresh listener for each list; the two click commands
 * are built in the constructor. netRequest(pageNO, type) fetches a page of the user's papers,
 * where type 0 is the first list and any other value the second, and hands the result and type to
 * PracticePageObserver.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import unnamed.ReplyCommand;

public class SubLearnPracticeViewModel extends BaseViewModel {
    SmartRefreshLayout refreshLayout1, refreshLayout2;
    /**
     * In the no-user branch of netRequest, type 0 maps to statusLayout1 and every other type to
     * statusLayout2.
     */
    StatusLayoutManager statusLayout1, statusLayout2;
    RelativeLayout contentLayout1, contentLayout2;
    /**
     * Both flags start true. setRefresh1 and setRefresh2 overwrite them and reset the matching
     * page index to 1.
     */
    boolean reloadFlag1 = true;
    boolean reloadFlag2 = true;

    public ItemBinding<LearnPageItemViewModel> itemBinding1 = ItemBinding.of(3, R.layout.item_sublearn_practice);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<LearnPageItemViewModel> adapter1 = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public List<LearnPageItemViewModel> items1 = new ArrayList<>();

    public ItemBinding<LearnPageItemViewModel> itemBinding2 = ItemBinding.of(3, R.layout.item_sublearn_practice);
    public final me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<LearnPageItemViewModel> adapter2 = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<>();
    public List<LearnPageItemViewModel> items2 = new ArrayList<>();

    TextView titleView1, titleView2;
    ImageView arrowView1, arrowView2;
    RelativeLayout tabLayout1, tabLayout2;
    public SubLearnPracticeViewModel.PracticeTabState tabState = new SubLearnPracticeViewModel.PracticeTabState();
    public ReplyCommand clickCommand1;
    public ReplyCommand clickCommand2;
    int pageIndex1 = 1;
    int pageIndex2 = 1;

    /**
     * Bindable state for the layout: one empty flag per list and a LiveData of page events.
     * Nothing in this class writes them.
     */
    public class PracticeTabState {
        public ObservableBoolean emptyFlag1 = new ObservableBoolean(false);
        public ObservableBoolean emptyFlag2 = new ObservableBoolean(false);
        public android.arch.lifecycle.MutableLiveData<Integer> pageEvent = new android.arch.lifecycle.MutableLiveData<>();
    }

    public SubLearnPracticeViewModel(@NonNull Application application) {
        super(application);
        // Each command wraps an action that holds this view model, so taps act on the fields that
        // init fills in later.
        clickCommand1 = new ReplyCommand(new PracticeTabSelectedCall(this));
        clickCommand2 = new ReplyCommand(new PracticeTabSwitchCall(this));
    }

    /**
     * No pull or load-more handlers exist on either refresh layout until this registers them.
     */
    public void init(TextView titleView1, TextView titleView2, ImageView arrowView1,
                     ImageView arrowView2, RelativeLayout tabLayout1, RelativeLayout tabLayout2,
                     SmartRefreshLayout rf1, SmartRefreshLayout rf2,
                     RelativeLayout contentLayout1, RelativeLayout contentLayout2) {
        this.titleView1 = titleView1;
        this.titleView2 = titleView2;
        this.arrowView1 = arrowView1;
        this.arrowView2 = arrowView2;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.refreshLayout1 = rf1;
        this.refreshLayout2 = rf2;
        this.contentLayout1 = contentLayout1;
        this.contentLayout2 = contentLayout2;
        // Each refresh layout gets its own StatusLayoutManager with a separate child-click
        // listener class.
        statusLayout1 = new StatusLayoutManager.Builder(refreshLayout1)
                .setOnStatusChildClickListener(new PracticeStatusClickListener(this))
                .build();
        statusLayout2 = new StatusLayoutManager.Builder(refreshLayout2)
                .setOnStatusChildClickListener(new PracticeSecondStatusClickListener(this))
                .build();
        rf1.setOnLoadMoreListener(new SubLearnPracticeLoadMoreListener(this));
        rf1.setOnRefreshListener(new SubLearnPracticeRefreshListener(this));
        rf2.setOnLoadMoreListener(new PracticeSecondLoadMoreListener(this));
        rf2.setOnRefreshListener(new PracticeSecondRefreshListener(this));
    }

    /**
     * Clears only the first list and requests page 1 of type 0. The second list is not loaded
     * here, and pageIndex1 is not reset.
     */
    public void netRequest() {
        items1.clear();
        netRequest(1, 0);
    }

    /**
     * Whatever the flag value, paging always restarts at 1.
     */
    public void setRefresh1(boolean is) {
        reloadFlag1 = is;
        this.pageIndex1 = 1;
    }

    public void setRefresh2(boolean is) {
        reloadFlag2 = is;
        this.pageIndex2 = 1;
    }

    public void netRequest(final int pageNO, final int type) {
        // Without a signed-in user (null or empty id) nothing is sent; the empty layout is shown
        // on the list that the type selects.
        if (AppConfig.currentUser != null && AppConfig.currentUser.getId() != null && !"".equals(AppConfig.currentUser.getId())) {
            RetrofitClient.getInstance().create(ISortLearnApi.class)
                    .myPaperList(AppConfig.currentUser.getUserName(), pageNO, AppConfig.pageSize, type,
                            DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.keySeed))
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new PracticePageObserver(this, type));
        } else {
            if (type == 0) {
                // statusLayout1 stays null until init runs, so a call before init returns without
                // showing anything.
                if (this.statusLayout1 == null) {
                    return;
                }
                this.statusLayout1.showEmptyLayout();
            } else {
                if (this.statusLayout2 == null) {
                    return;
                }
                this.statusLayout2.showEmptyLayout();
            }
        }
    }

}
