/*
 * On any change of the observed property, stops both the refresh and the load-more animations of
 * the notice list and switches its status layout to the empty view.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class NoticeEmptyStateCallback extends Observable.OnPropertyChangedCallback {
    final NoticeActivity activity;

    NoticeEmptyStateCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        activity.binding.refreshLayout.finishRefresh();
        activity.binding.refreshLayout.finishLoadMore();
        activity.statusLayoutManager.showEmptyLayout();
    }
}
