/*
 * Runs a list screen whose sort order, toolbar and refresh container are chosen by the type extra.
 * initData builds two CategoryPopup pickers and a SortFilterPopup, wires their dismiss and click
 * listeners, reads the intent extras, maps type to an order and to one of three
 * SmartRefreshLayouts, and pushes type, category and order into the view model before the first
 * request. The package-private fields are state shared with listener classes that get this
 * activity; for example, CoursePopDismissListener calls restoreTop and resets depth to 1.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.weight.popwindow.CategoryPopup;
import com.velverex.study.velverex.weight.popwindow.SortFilterPopup;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.CenterListBinding;
import unnamed.StatusLayoutManager;

public class CenterListActivity extends BaseActivity<CenterListBinding, CenterListViewModel> {
    CategoryPopup recycleGradlePop, coursePop;
    SortFilterPopup selectPop;

    int gradle = 0;
    Integer formatType = null, categoryid = null;
    /**
     * order starts at 1 and is replaced first by the order extra, then by the type switch. depth
     * is the popup level that isShowPop compares, and it goes back to 1 when the course popup
     * closes.
     */
    int order = 1, depth = 1;
    int lastCategoryId = 0;
    /**
     * Comes from the type extra; resetType folds 10 into 2 and 11 into 3.
     */
    int type;

    List<CategoryBean.CategorysBean> parentList = new ArrayList<>();
    List<CategoryBean.CategorysBean> coursePopList = new ArrayList<>(),
            coursePopList1 = new ArrayList<>(), coursePopList2 = new ArrayList<>();
    /**
     * Built at construction over parentList and coursePopList, so those lists are the adapters'
     * data. initData sends their item clicks to listeners that hold this activity.
     */
    BaseQuickAdapter<CategoryBean.CategorysBean, BaseViewHolder>
            adapterGradle = new CenterCategoryAdapter(this, R.layout.item_pop_list, parentList);
    BaseQuickAdapter<CategoryBean.CategorysBean, BaseViewHolder>
            coursePopAdapter = new CenterCategoryListAdapter(this, R.layout.item_pop_list, coursePopList);
    SmartRefreshLayout smartRefreshLayout;

    StatusLayoutManager statusLayoutManager;

    @Override
    public void initData() {
        super.initData();
        recycleGradlePop = new CategoryPopup(this);
        coursePop = new CategoryPopup(this);
        selectPop = new SortFilterPopup(this);
        coursePop.setOnDismissListener(new CoursePopDismissListener(this));
        selectPop.getBtnListSure().setOnClickListener(new CenterListSortClickListener(this));
        selectPop.setOnDismissListener(new CenterListPopDismissListener(this));
        recycleGradlePop.setOnDismissListener(new CenterListDismissListener(this));
        recycleGradlePop.setAdapter(adapterGradle);
        coursePop.setAdapter(coursePopAdapter);
        adapterGradle.setOnItemClickListener(new CenterListCategoryClickListener(this));
        coursePopAdapter.setOnItemClickListener(new CenterListItemClickListener(this));
        Bundle bundle = getIntent().getExtras();
        if (bundle.getString("title") != null) {
            binding.emptyText.setText(bundle.getString("title"));
        }
        // Every type handled by the switch below overwrites this order, so the extra's value only
        // survives for other types.
        order = bundle.getInt("order", 1);
        type = bundle.getInt("type");
        categoryid = bundle.getInt("categoryid", 0);
        if (bundle.getSerializable("floor") != null) {
            viewModel.setFloor((FloorBean) bundle.getSerializable("floor"));
        }
        viewModel.setType(type);
        // Each case fixes the order and the refresh container. For example, type 4 gives order 6
        // on replyRefresh, while 2 and 10 also show the toolbar and the classification part of the
        // sort popup, on resultRefresh. Types 3 and 11 show the toolbar without classification,
        // and 7 shows classification without the toolbar.
        switch (type) {
            case 1:
                order = 7;
                smartRefreshLayout = binding.replyRefresh;
                break;
            case 4:
                order = 6;
                smartRefreshLayout = binding.replyRefresh;
                break;
            case 5:
                order = 1;
                smartRefreshLayout = binding.commentRefresh;
                break;
            case 8:
                order = 1;
                smartRefreshLayout = binding.commentRefresh;
                break;
            case 6:
                order = 3;
                smartRefreshLayout = binding.commentRefresh;
                break;
            case 2:
            case 10:
                binding.toolbarLayout.setVisibility(View.VISIBLE);
                order = 1;
                selectPop.showClassification();
                smartRefreshLayout = binding.resultRefresh;
                break;
            case 11:
            case 3:
                binding.toolbarLayout.setVisibility(View.VISIBLE);
                order = 1;
                smartRefreshLayout = binding.commentRefresh;
                break;
            case 7:
                order = 1;
                selectPop.showClassification();
                smartRefreshLayout = binding.resultRefresh;
                break;
        }
        // Pushed after the switch so the view model receives the final order, and before
        // netRequest so the first request uses it.
        viewModel.setCatetoryId(categoryid);
        viewModel.setOrder(order);
        // Only the chosen container is made visible, and both the status manager and the view
        // model are bound to that same container.
        smartRefreshLayout.setVisibility(View.VISIBLE);
        statusLayoutManager = new StatusLayoutManager.Builder(smartRefreshLayout)
                .setOnStatusChildClickListener(new CenterListChildClickListener(this))
                .build();
        viewModel.initSmart(smartRefreshLayout);
        viewModel.netRequest();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_center_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Sends the type back to the view model after folding 10 to 2 and 11 to 3. For example, type
     * 11 is sent as 3, and any other type is sent unchanged.
     */
    public void resetType() {
        if (type == 10) {
            type = 2;
        }
        if (type == 11) {
            type = 3;
        }
        viewModel.setType(type);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.keyword.addOnPropertyChangedCallback(new CenterListRefreshFlagCallback(this));
        viewModel.uiObservables.refreshFinished.addOnPropertyChangedCallback(new CenterListRefreshCallback(this));
        viewModel.uiObservables.loadMoreFinished.addOnPropertyChangedCallback(new CenterListLoadMoreCallback(this));
        viewModel.uiObservables.noMoreData.addOnPropertyChangedCallback(new CenterListNoMoreDataCallback(this));
        viewModel.uiObservables.tabSelectEvent.observe(this, new CenterListTabObserver(this));
        viewModel.uiObservables.pageState.observe(this, new CenterListStatusObserver(this));
        binding.searchInput.setOnEditorActionListener(new CenterListEditorActionListener(this));
    }


    /**
     * Dismisses at most one open popup, checking the grade, course and sort popups in that order.
     * It returns true only when the closed popup's level (1, 2 or 3) equals depth. For example,
     * with the course popup showing, depth 2 returns true and depth 1 returns false, though both
     * calls dismiss it. With nothing showing it returns false.
     */
    final boolean isShowPop(int depth) {
        if (recycleGradlePop != null && recycleGradlePop.isShowing()) {
            recycleGradlePop.dismiss();
            return depth == 1;
        }
        if (coursePop != null && coursePop.isShowing()) {
            coursePop.dismiss();
            return depth == 2;
        }
        if (selectPop != null && selectPop.isShowing()) {
            selectPop.dismiss();
            return depth == 3;
        }
        return false;
    }

    /**
     * Puts the top area back to its resting look: grey backgrounds on the empty, loading and error
     * layouts, grey text, and the sort_more image on the three icons.
     */
    final void restoreTop() {
        binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.backGrey));
        binding.loadingLayout.setBackgroundColor(getResources().getColor(R.color.backGrey));
        binding.errorLayout.setBackgroundColor(getResources().getColor(R.color.backGrey));
        binding.countText.setTextColor(getResources().getColor(R.color.textGrey));
        binding.timeText.setTextColor(getResources().getColor(R.color.textGrey));
        binding.statusText.setTextColor(getResources().getColor(R.color.textGrey));
        binding.backIcon.setImageResource(R.mipmap.sort_more);
        binding.searchIcon.setImageResource(R.mipmap.sort_more);
        binding.clearIcon.setImageResource(R.mipmap.sort_more);

    }

    /**
     * Asks the view model for the categories under resId; the result goes to a CenterListCallback
     * that holds this activity.
     */
    final void showCoursePop(int resId) {
        viewModel.getCategoryList(resId, new CenterListCallback(this));
    }
}
