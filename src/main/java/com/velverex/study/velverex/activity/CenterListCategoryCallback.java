/*
 * Takes the category list from CenterListViewModel and adds it to the activity's parentList with a
 * leading 全部 entry. It then refreshes the grid adapter and opens the category popup anchored at
 * the empty layout.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;
import com.velverex.study.velverex.entity.CategoryBean;

import java.util.List;

class CenterListCategoryCallback implements CenterListViewModel.CategoryCallback {
    final CenterListTabObserver holder;

    CenterListCategoryCallback(CenterListTabObserver holder) {
        this.holder = holder;
    }

    @Override
    public void callBack(List<CategoryBean.CategorysBean> list) {
        // Entries are appended to whatever parentList already holds; this method does not clear it
        // first.
        holder.activity.parentList.addAll(list);
        //添加全部
        CategoryBean.CategorysBean categorysBean = new CategoryBean.CategorysBean();
        categorysBean.setName("全部");
        // The 全部 entry reuses lastCategoryId as its id rather than getting one of its own.
        categorysBean.setId(holder.activity.lastCategoryId);
        holder.activity.parentList.add(0, categorysBean);

        holder.activity.adapterGradle.notifyDataSetChanged();
        holder.activity.recycleGradlePop.showPopupWindow(( holder.activity.binding).emptyLayout);
    }
}
