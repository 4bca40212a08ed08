/*
 * Stops the load-more animation of the CenterListActivity SmartRefreshLayout whenever the observed
 * property changes, whatever the sender or property id.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class CenterListLoadMoreCallback extends Observable.OnPropertyChangedCallback {
    final CenterListActivity activity;

    CenterListLoadMoreCallback(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.smartRefreshLayout.finishLoadMore();
    }
}
