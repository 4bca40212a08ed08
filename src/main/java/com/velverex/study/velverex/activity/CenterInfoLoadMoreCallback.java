/*
 * Ends the load-more animation of the CenterInformationActivity refresh layout whenever the
 * observed property changes, whatever the sender or property id.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class CenterInfoLoadMoreCallback extends Observable.OnPropertyChangedCallback {
    final CenterInformationActivity activity;

    CenterInfoLoadMoreCallback(CenterInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ( activity.binding).refreshLayout.finishLoadMore();
    }
}
