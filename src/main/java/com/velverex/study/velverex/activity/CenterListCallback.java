package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;
import com.velverex.study.velverex.entity.CategoryBean;

import java.util.List;

/**
 * Fills the course popup with the sub-categories of the chosen entry, behind a leading "全部" entry
 * that carries lastCategoryId. The level-two list is kept in coursePopList2 for the back arrow.
 */
class CenterListCallback implements CenterListViewModel.CategoryCallback {
    final CenterListActivity activity;

    CenterListCallback(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(List<CategoryBean.CategorysBean> list) {
        activity.coursePopList.clear();
        activity.coursePopList.addAll(list);
        //添加全部
        CategoryBean.CategorysBean categorysBean = new CategoryBean.CategorysBean();
        categorysBean.setName("全部");
        categorysBean.setId(activity.lastCategoryId);
        activity.coursePopList.add(0, categorysBean);
        if (activity.depth == 2) {
            activity.coursePopList2.clear();
            activity.coursePopList2.addAll(activity.coursePopList);
        }
        activity.coursePopAdapter.notifyDataSetChanged();
        activity.coursePop.showPopupWindow(activity.binding.emptyLayout);
    }
}
