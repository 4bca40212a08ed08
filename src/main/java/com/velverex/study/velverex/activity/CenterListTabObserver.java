/*
 * Opens the filter popup that matches the selected tab on the center list screen. Each change
 * first restores the top bar through restoreTop. For 1, 2 and 3 it returns early when isShowPop
 * reports that popup already open. Otherwise it recolors that tab's background, text and arrow
 * icon, then anchors the popup under emptyLayout. Tabs 1 and 2 fetch categories through the view
 * model's getCategoryList when no local data is ready, passing callbacks that hold this observer.
 * Any other value only restores the top bar.
 */
package com.velverex.study.velverex.activity;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;
import com.velverex.study.velverex.entity.CategoryBean;

import unnamed.CenterListBinding;

class CenterListTabObserver implements android.arch.lifecycle.Observer<Integer> {
    final CenterListActivity activity;

    CenterListTabObserver(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        LogUtils.w("integer = " + integer);

        //点击筛选先恢复最初状态
        activity.restoreTop();

        // The Integer is unboxed for the switch, so each value is compared as a plain int.
        switch (integer) {
            case 1:
                //说明筛选正在显示，不用在进行显示处理
                if (activity.isShowPop(1)) {
                    return;
                }
                ((CenterListBinding) activity.binding).loadingLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ((CenterListBinding) activity.binding).timeText.setTextColor(activity.getResources().getColor(R.color.themeGreen));
                ((CenterListBinding) activity.binding).searchIcon.setImageResource(R.mipmap.icon_expansion);
                // Top-level categories already held in parentList are shown at once. An empty or
                // null list instead requests categories with parent 0, and the result goes to
                // CenterListCategoryCallback.
                if (activity.parentList != null && activity.parentList.size() > 0) {
                    activity.recycleGradlePop.showPopupWindow(((CenterListBinding) activity.binding).emptyLayout);
                } else {
                    ((CenterListViewModel) activity.viewModel).getCategoryList(0, new CenterListCategoryCallback(this));
                }
                break;
            case 2:
                //说明筛选正在显示，不用在进行显示处理
                if (activity.isShowPop(2)) {
                    return;
                }
                ((CenterListBinding) activity.binding).emptyLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ((CenterListBinding) activity.binding).countText.setTextColor(activity.getResources().getColor(R.color.themeGreen));
                ((CenterListBinding) activity.binding).backIcon.setImageResource(R.mipmap.icon_expansion);
                // With gradle at 0 the course popup is rebuilt locally from a single 全部 item whose
                // id is lastCategoryId. Any other gradle requests the categories under that value
                // and hands them to CoursePopCategoryCallback.
                if (activity.gradle == 0) {
                    activity.coursePopList.clear();
                    CategoryBean.CategorysBean bean = new CategoryBean.CategorysBean();
                    bean.setName("全部");
                    bean.setId(activity.lastCategoryId);
                    activity.coursePopList.add(0, bean);
                    activity.coursePopList1.clear();
                    // coursePopList1 receives a copy of coursePopList before the adapter is
                    // notified, so after this step both lists hold the same single item.
                    activity.coursePopList1.addAll(activity.coursePopList);
                    activity.coursePopAdapter.notifyDataSetChanged();
                    activity.coursePop.showPopupWindow(((CenterListBinding) activity.binding).emptyLayout);
                } else {
                    ((CenterListViewModel) activity.viewModel).getCategoryList(activity.gradle, new CoursePopCategoryCallback(this));
                }
                break;
            case 3:
                //说明筛选正在显示，不用在进行显示处理
                if (activity.isShowPop(3)) {
                    return;
                }
                ((CenterListBinding) activity.binding).errorLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                ((CenterListBinding) activity.binding).statusText.setTextColor(activity.getResources().getColor(R.color.themeGreen));
                ((CenterListBinding) activity.binding).clearIcon.setImageResource(R.mipmap.icon_expansion);
                // Tab 3's popup is shown directly, with no data loading.
                activity.selectPop.showPopupWindow(((CenterListBinding) activity.binding).emptyLayout);
                break;
        }
    }
}
