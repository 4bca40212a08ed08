/*
 * Ends the load-more animation on the live comment fragment's refresh layout for every change it
 * observes. It reads neither sender nor propertyId.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;

import unnamed.LiveCommentFragmentBinding;

class LiveCommentLoadMoreFinishCallback extends Observable.OnPropertyChangedCallback {
    final LiveCommentFragment fragment;

    LiveCommentLoadMoreFinishCallback(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ((LiveCommentFragmentBinding) fragment.binding).refreshLayout.finishLoadMore();
    }
}
