/*
 * Keeps MyFragment's count badge in step with its view model. On every change of the watched
 * property, the badge text becomes the value of selectedTab, and the badge is shown only when that
 * value is above zero: 3 gives "3" and a visible badge, while 0 hides it.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;
import android.view.View;

class BadgeCountObserver extends Observable.OnPropertyChangedCallback {
    final MyFragment fragment;

    BadgeCountObserver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        fragment.binding.countText.setText(fragment.viewModel.selectedTab.get() + "");
        if (fragment.viewModel.selectedTab.get() > 0) {
            fragment.binding.countBadge.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.countBadge.setVisibility(View.GONE);
        }
    }
}
