/*
 * Ends load-more on the CenterListActivity SmartRefreshLayout and marks it as having no more data
 * whenever the observed property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class CenterListNoMoreDataCallback extends Observable.OnPropertyChangedCallback {
    final CenterListActivity activity;

    CenterListNoMoreDataCallback(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
