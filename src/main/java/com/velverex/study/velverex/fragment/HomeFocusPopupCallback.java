/*
 * Builds and shows a new focus popup for the home activity on each change it observes. It marks
 * the popup with the view model's refreshing flag and wires the popup's focus row to
 * FocusPopupClickListener. The vertical offset is the dp_48 dimension plus the status bar height.
 * The horizontal offset is the screen width minus the popup width minus 10.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeFragmentViewModel;
import com.velverex.study.velverex.weight.popwindow.FocusPopup;

class HomeFocusPopupCallback extends Observable.OnPropertyChangedCallback {

    final HomeFragment fragment;

    HomeFocusPopupCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        final FocusPopup popupWindow = new FocusPopup(fragment.mActivity);
        popupWindow.setFocus(((HomeFragmentViewModel)fragment.viewModel).refreshing);
      popupWindow.getLlFocus().setOnClickListener(new FocusPopupClickListener(this,popupWindow));
        // For example, dp_48 at 144 px plus a 72 px status bar gives a y offset of 216.
        int height = (int) fragment.mActivity.getResources().getDimension(R.dimen.dp_48) + BarUtils.getStatusBarHeight();
        popupWindow.showPopupWindow(ScreenUtils.getScreenWidth() - popupWindow.getWidth() - 10, height );
    }
}
