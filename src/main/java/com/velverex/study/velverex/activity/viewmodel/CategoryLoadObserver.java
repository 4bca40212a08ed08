/*
 * Loads the sub-categories for the category at a fixed index. It rebuilds subSubjectItems, decides
 * whether the more toggle shows and which items start hidden, then copies the result into that
 * index's slot of subSubjectItemsByIndex. The index is fixed at construction, so each load needs
 * its own observer.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.fragment.viewmodel.CategoryItemViewModel;
import com.velverex.study.velverex.utils.DefaultObserver;

class CategoryLoadObserver extends DefaultObserver<BasicResponse<CategoryBean>> {
    final AddInterestViewModel viewModel;
    final int index;
    CategoryLoadObserver(AddInterestViewModel viewModel, int index){
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public void onSuccess(BasicResponse<CategoryBean> basicResponse) {
        // Progress is dismissed and subSubjectItems cleared before the code check, so a
        // non-success response still hides progress and leaves the visible list empty.
        viewModel.dismissProgress();
        viewModel.subSubjectItems.clear();
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)){
            if (basicResponse.getObj() != null && basicResponse.getObj().getCategorys() != null && basicResponse.getObj().getCategorys().size() > 0){
                // AppConfig.collapsedCategoryCount acts as the collapsed row count. The more toggle
                // appears once the list reaches it, and items from that index on start hidden.
                if (basicResponse.getObj().getCategorys().size() >= AppConfig.collapsedCategoryCount){
                    viewModel.moreView.setVisibility(View.VISIBLE);
                }else {
                    viewModel.moreView.setVisibility(View.GONE);
                }
                // With collapsedCategoryCount 6 and 8 items, indices 0 to 5 get show true and 6
                // and 7 get false, and the toggle is visible because 8 >= 6.
                for (int i = 0 ;i < basicResponse.getObj().getCategorys().size();i++){
                    CategoryBean.CategorysBean categorysBean = basicResponse.getObj().getCategorys().get(i);
                    if (i < AppConfig.collapsedCategoryCount){
                        categorysBean.setShow(true);
                    }else {
                        categorysBean.setShow(false);
                    }
                    CategoryItemViewModel categoryItemViewModel = new CategoryItemViewModel(viewModel, categorysBean);
                    viewModel.subSubjectItems.add(categoryItemViewModel);
                }
            }

            // The slot is replaced rather than appended to, so a repeat load for the same index
            // does not duplicate items; with no categories the slot ends up empty. get(index)
            // relies on the slot CategoryListObserver created for that position.
            viewModel.subSubjectItemsByIndex.get(index).clear();
            viewModel.subSubjectItemsByIndex.get(index).addAll(viewModel.subSubjectItems);
            viewModel.subSubjectAdapter.notifyDataSetChanged();
        }
    }
}
