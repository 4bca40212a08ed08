/*
 * Stops the refresh animation of the CenterListActivity SmartRefreshLayout whenever the observed
 * property changes, ignoring which property or sender fired it.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class CenterListRefreshCallback extends Observable.OnPropertyChangedCallback {
    final CenterListActivity activity;

    CenterListRefreshCallback(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        activity.smartRefreshLayout.finishRefresh();
    }
}
