/*
 * Handles clicks on the focus row of the home page's focus popup. It calls the home view model's
 * focusShop only when the view model is not refreshing, and it dismisses the popup in every case.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

import com.velverex.study.velverex.fragment.viewmodel.HomeFragmentViewModel;
import com.velverex.study.velverex.weight.popwindow.FocusPopup;

class FocusPopupClickListener implements View.OnClickListener {
    final HomeFocusPopupCallback parent;
    final FocusPopup popupWindow;

    FocusPopupClickListener(HomeFocusPopupCallback parent, FocusPopup popupWindow) {
        this.parent = parent;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // While refreshing is true, the click only closes the popup.
        if (!((HomeFragmentViewModel)parent.fragment.viewModel).refreshing && parent.fragment.viewModel != null) {
            ((HomeFragmentViewModel)parent.fragment.viewModel).focusShop();
        }
        popupWindow.dismiss();
    }
}
