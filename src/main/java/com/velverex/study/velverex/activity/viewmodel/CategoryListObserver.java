/*
 * Handles the top-level category response for AddInterestViewModel. It rebuilds subjectItems with
 * one CategoryPositionViewModel per returned category and preselects the first. It then adds one
 * empty sub-item list per category to subSubjectItemsByIndex and appends a trailing custom entry,
 * refreshing the adapter once at the end.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.fragment.viewmodel.CategoryItemViewModel;
import com.velverex.study.velverex.fragment.viewmodel.CategoryPositionViewModel;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

class CategoryListObserver extends DefaultObserver<BasicResponse<CategoryBean>>{
    final AddInterestViewModel viewModel;
    CategoryListObserver(AddInterestViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<CategoryBean> basicResponse) {
        // subjectItems is cleared before the code check, so a non-success response leaves the list
        // empty and the adapter is not refreshed.
        viewModel.subjectItems.clear();
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)){

            List<CategoryBean.CategorysBean> list = basicResponse.getObj().getCategorys();

            for (int i = 0;i < list.size();i++){
                // Only index 0 is preselected: setSub records position 0 with its id, and the bean
                // is flagged selected before its view model is built, so that item starts
                // highlighted.
                if (i == 0){
                    //默认选择第一个分类
                    viewModel.setSub(0,list.get(0).getId());
                    list.get(0).setSelect(true);
                }
                CategoryPositionViewModel categoryPositionViewModel = new CategoryPositionViewModel(viewModel, list.get(i),
                        i);
                viewModel.subjectItems.add(categoryPositionViewModel);
            }
            // One sub-list per entry in subjectItems keeps subSubjectItemsByIndex positions
            // aligned with category positions; CategoryLoadObserver later fills the list at its
            // index. This loop runs before the custom entry is added, so that entry gets no
            // sub-list.
            for (CategoryPositionViewModel categoryPositionViewModel : viewModel.subjectItems){
                ArrayList<CategoryItemViewModel> subSubjectItems = new ArrayList<>();
                viewModel.subSubjectItemsByIndex.add(subSubjectItems);

            }

            //自定义分类
            CategoryBean.CategorysBean customCategory = new CategoryBean.CategorysBean();
            customCategory.setSelect(false);
            customCategory.setName("自定义");
            // The custom entry takes position list.size(), one past the last real category; with 3
            // categories it sits at position 3.
            CategoryPositionViewModel categoryPositionViewModel = new CategoryPositionViewModel(viewModel, customCategory,
                    list.size());
            viewModel.subjectItems.add(categoryPositionViewModel);
            viewModel.subjectAdapter.notifyDataSetChanged();
        }
    }
}
