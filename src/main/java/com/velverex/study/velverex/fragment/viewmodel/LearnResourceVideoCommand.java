/*
 * Opens ResourceVideoActivity for one resource item. It passes the resource id and course URL in a
 * Bundle through the item's owning SubLearnResourceViewModel.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.ResourceVideoActivity;

import unnamed.ActionNoParam;

class LearnResourceVideoCommand implements ActionNoParam {

    LearnResourceItemViewModel item;

    LearnResourceVideoCommand(LearnResourceItemViewModel item){
        this.item = item;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId",item.resource.getId());
        bundle.putString("resourceUrl",item.resource.getCourseUrl());
        // item.viewModel is the SubLearnResourceViewModel given to the item's constructor.
        item.viewModel.startActivity(ResourceVideoActivity.class,bundle);
    }
}
