/*
 * Shows the live notice layout only when the home view model's liveNotices holder exists and holds
 * a non-empty list. A null holder, a null list or an empty list sets the layout to GONE. The check
 * runs on every change, whichever property changed.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;
import android.view.View;

import com.velverex.study.velverex.fragment.viewmodel.HomeFragmentViewModel;

import unnamed.HomeFragmentBinding;

class HomeShopVisibilityCallback extends Observable.OnPropertyChangedCallback {
    final HomeFragment fragment;

    HomeShopVisibilityCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (((HomeFragmentViewModel) fragment.viewModel).liveNotices != null && ((HomeFragmentViewModel) fragment.viewModel).liveNotices.get() != null && ((HomeFragmentViewModel) fragment.viewModel).liveNotices.get().size() > 0) {
            ((HomeFragmentBinding) fragment.binding).liveNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            ((HomeFragmentBinding) fragment.binding).liveNoticeLayout.setVisibility(View.GONE);
        }
    }
}
