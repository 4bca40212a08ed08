/*
 * When the popup is dismissed and the host is HomePagerActivity, switches the pager back to page
 * 0. Under any other host, the dismissal changes nothing.
 */
package com.velverex.study.velverex.fragment;

import com.velverex.study.velverex.activity.HomePagerActivity;

import unnamed.BasePopup;

class MyPopupDismissListener extends BasePopup.OnDismissListener {
    final MyFragment fragment;

    MyPopupDismissListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.mActivity instanceof HomePagerActivity) {
            ((HomePagerActivity) fragment.mActivity).setCurrentPager(0);
        }
    }
}
