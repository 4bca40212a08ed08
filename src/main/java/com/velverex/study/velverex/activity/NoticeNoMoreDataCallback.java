/*
 * On any change of the observed property, ends the refresh, finishes load-more in the no-more-data
 * state and shows the success layout of the notice list.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class NoticeNoMoreDataCallback extends Observable.OnPropertyChangedCallback {
    final NoticeActivity activity;

    NoticeNoMoreDataCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        activity.binding.refreshLayout.finishRefresh();
        activity.binding.refreshLayout.finishLoadMoreWithNoMoreData();
        activity.statusLayoutManager.showSuccessLayout();
    }
}
