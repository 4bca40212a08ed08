/*
 * Forwards a category tap to setSubjectChange on the owning view model, with the row position and
 * category id, choosing the cast from the owner's runtime type. An AddInterestViewModel owner also
 * gets isShowSelf(true) when the category name equals the literal checked below, and
 * isShowSelf(false) otherwise.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;

import unnamed.ActionNoParam;

class SubjectChangeAction implements ActionNoParam {
    final CategoryPositionViewModel item;

    SubjectChangeAction(CategoryPositionViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        if (item.viewModel instanceof HomeSortViewModel){
            ((HomeSortViewModel)item.viewModel).setSubjectChange(item.position,item.category.getId());
        }
        if (item.viewModel instanceof AddInterestViewModel){
            ((AddInterestViewModel)item.viewModel).setSubjectChange(item.position,item.category.getId());
            // getName is called without a null check, so the category must carry a name here.
            if (item.category.getName().equals("自定义")){
                ((AddInterestViewModel)item.viewModel).isShowSelf(true);
            }else {
                ((AddInterestViewModel)item.viewModel).isShowSelf(false);
                ((AddInterestViewModel)item.viewModel).setSubjectChange(item.position,item.category.getId());
            }
        }
    }
}
