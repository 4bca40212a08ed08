/*
 * Ends the pull-to-refresh animation on MyListFragment's refresh layout whenever the observed
 * property changes, whatever its new value.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;

class FinishRefreshObserver extends Observable.OnPropertyChangedCallback {
    final MyListFragment fragment;

    FinishRefreshObserver(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        fragment.binding.refreshLayout.finishRefresh();
    }
}
