/*
 * On a resource card tap, copies the card's resource id and course URL into a Bundle and asks the
 * owning view model to start ResourceVideoActivity with it.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.ResourceVideoActivity;

import unnamed.ActionNoParam;

class ResourceClickAction implements ActionNoParam {
    final ResourceCardViewModel owner;
    ResourceClickAction(ResourceCardViewModel c) {
        owner = c;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", owner.resource.get().getId());
        bundle.putString("resourceUrl", owner.resource.get().getCourseUrl());
        owner.viewModel.startActivity(ResourceVideoActivity.class, bundle);
    }
}
