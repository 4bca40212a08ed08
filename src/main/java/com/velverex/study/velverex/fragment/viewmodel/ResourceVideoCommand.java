/*
 * Opens ResourceVideoActivity for a row's resource item.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.ResourceVideoActivity;

import unnamed.ActionNoParam;

class ResourceVideoCommand implements ActionNoParam {

    final MyListItemViewModel holder;

    ResourceVideoCommand(MyListItemViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        // Reads marvellousItem rather than course. It passes the id as an int and the course URL
        // as a string, instead of the Serializable values the course commands use.
        bundle.putInt("resourceId", holder.marvellousItem.getId());
        bundle.putString("resourceUrl", holder.marvellousItem.getCourseUrl());
        holder.viewModel.startActivity(ResourceVideoActivity.class, bundle);
    }
}
