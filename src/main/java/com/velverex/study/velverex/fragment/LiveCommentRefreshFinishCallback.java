/*
 * Ends the pull-to-refresh animation on the live comment fragment's refresh layout for every
 * change it observes. It reads neither sender nor propertyId.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;

import unnamed.LiveCommentFragmentBinding;

class LiveCommentRefreshFinishCallback extends Observable.OnPropertyChangedCallback {
    final LiveCommentFragment fragment;

    LiveCommentRefreshFinishCallback(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ((LiveCommentFragmentBinding) fragment.binding).refreshLayout.finishRefresh();
    }
}
