/*
 * Opens ResourceVideoActivity for the clicked item, passing the marvellous id as the int
 * resourceId and its course URL as resourceUrl. The item must have been built from a
 * MarvellousBean, since items built from a LiveNoticeBean leave marvellous null.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.ResourceVideoActivity;

import unnamed.ActionNoParam;

class ResourceVideoClickAction implements ActionNoParam {
    final CenterItemViewModel item;

    ResourceVideoClickAction(CenterItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", item.marvellous.getId());
        bundle.putString("resourceUrl", item.marvellous.getCourseUrl());
        item.viewModel.startActivity(ResourceVideoActivity.class, bundle);
    }
}
