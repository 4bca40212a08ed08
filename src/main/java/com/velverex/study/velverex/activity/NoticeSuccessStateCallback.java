/*
 * On any change of the observed property, stops the notice list's refresh and load-more animations
 * and switches the status layout to the success view.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class NoticeSuccessStateCallback extends Observable.OnPropertyChangedCallback {
    final NoticeActivity activity;

    NoticeSuccessStateCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        activity.binding.refreshLayout.finishRefresh();
        activity.binding.refreshLayout.finishLoadMore();
        activity.statusLayoutManager.showSuccessLayout();
    }
}
