/*
 * Rebuilds the course popup's category lists from a fresh CenterListViewModel result and puts a 全部
 * entry first. It then copies the result into coursePopList1, refreshes the adapter and shows the
 * popup at the empty layout.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;
import com.velverex.study.velverex.entity.CategoryBean;

import java.util.List;

class CoursePopCategoryCallback implements CenterListViewModel.CategoryCallback {
    final CenterListTabObserver holder;

    CoursePopCategoryCallback(CenterListTabObserver holder) {
        this.holder = holder;
    }

    @Override
    public void callBack(List<CategoryBean.CategorysBean> list) {
        // Clearing first means each callback replaces the popup's categories instead of adding to
        // them.
        holder.activity.coursePopList.clear();
        holder.activity.coursePopList.addAll(list);
        //添加全部
        CategoryBean.CategorysBean categorysBean = new CategoryBean.CategorysBean();
        categorysBean.setName("全部");
        categorysBean.setId(holder.activity.lastCategoryId);
        holder.activity.coursePopList.add(0, categorysBean);
        // coursePopList1 is refilled only after the 全部 entry is inserted, so both lists hold it at
        // index 0.
        holder.activity.coursePopList1.clear();
        holder.activity.coursePopList1.addAll(holder.activity.coursePopList);
        holder.activity.coursePopAdapter.notifyDataSetChanged();
        holder.activity.coursePop.showPopupWindow(( holder.activity.binding).emptyLayout);
    }
}
