/*
 * Ends the load-more animation on MyListFragment's refresh layout whenever the observed property
 * changes, whatever its new value.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;

class FinishLoadMoreObserver extends Observable.OnPropertyChangedCallback {

    final MyListFragment fragment;

    FinishLoadMoreObserver(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        fragment.binding.refreshLayout.finishLoadMore();
    }
}
