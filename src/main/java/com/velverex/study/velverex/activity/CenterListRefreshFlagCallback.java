/*
 * Sets the firstLoad flag on the CenterListActivity view model to true whenever the observed
 * property changes, whatever the sender or property id.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class CenterListRefreshFlagCallback extends Observable.OnPropertyChangedCallback {
    final CenterListActivity activity;

    CenterListRefreshFlagCallback(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ( activity.viewModel).firstLoad = true;
    }
}
