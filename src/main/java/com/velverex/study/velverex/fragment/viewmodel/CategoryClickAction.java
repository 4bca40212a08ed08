/*
 * Toggles the selection flag on a category bean and redraws the owner's subSubjectAdapter,
 * choosing the behaviour from the owner's runtime type. A HomeSortViewModel owner then also opens
 * CenterListActivity with a fixed title, type 8 and the category id. An AddInterestViewModel owner
 * gets only the toggle.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CenterListActivity;
import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;

import unnamed.ActionNoParam;

class CategoryClickAction implements ActionNoParam {
    final CategoryItemViewModel item;
    CategoryClickAction(CategoryItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        if (item.viewModel instanceof HomeSortViewModel){
            item.category.setSelect(!item.category.isSelect());
            ((HomeSortViewModel)item.viewModel).subSubjectAdapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putString("title","学习中心");
            bundle.putInt("type",8);
            bundle.putInt("categoryid",item.category.getId());
            item.viewModel.startActivity(CenterListActivity.class,bundle);
        }
        // The two type checks are separate, so an owner of neither type leaves the bean untouched.
        if (item.viewModel instanceof AddInterestViewModel){
            item.category.setSelect(!item.category.isSelect());
            ((AddInterestViewModel)item.viewModel).subSubjectAdapter.notifyDataSetChanged();
        }
    }
}
