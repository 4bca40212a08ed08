/*
 * Ends the pull-to-refresh animation of the CenterInformationActivity refresh layout whenever the
 * observed property changes, ignoring the sender and property id.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class CenterInfoRefreshCallback extends Observable.OnPropertyChangedCallback {
    final CenterInformationActivity activity;

    CenterInfoRefreshCallback(CenterInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ( activity.binding).refreshLayout.finishRefresh();
    }
}
