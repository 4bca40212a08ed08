/*
 * Fills HomeSortViewModel.subjects from a category-list response. Each returned category becomes a
 * CategoryPositionViewModel that holds its index, and the first one is preselected so that its
 * sub-categories are requested through setSub.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class CategoryObserver extends DefaultObserver<BasicResponse<CategoryBean>> {

    final HomeSortViewModel viewModel;

    CategoryObserver(HomeSortViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<CategoryBean> category) {
        // The list is cleared before the response code is checked, so a non-success response
        // leaves the subject list empty.
        viewModel.subjects.clear();
        if (category.getCode().equals(AppConfig.CODE_SUCCESS)) {
            List<CategoryBean.CategorysBean> categoryItems = category.getObj().getCategorys();
            for (int i = 0; i < categoryItems.size(); i++) {

                // Only index 0 calls setSub, so each response sends at most one sub-category
                // request. An empty category list selects nothing and requests nothing.
                if (i == 0) {
                    viewModel.setSub(categoryItems.get(0).getId());
                    categoryItems.get(0).setSelect(true);
                    // 设置二级分类
                }

                CategoryPositionViewModel vm = new CategoryPositionViewModel(viewModel, categoryItems.get(i), i);
                viewModel.subjects.add(vm);
            }
            viewModel.subjectAdapter.notifyDataSetChanged();
        }
    }
}
