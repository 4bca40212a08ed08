/*
 * Shows MyFragment's login popup on every change of the observed property; if loginPop has not
 * been created yet, the change is ignored.
 */
package com.velverex.study.velverex.fragment;

import android.databinding.Observable;

class LoginPopObserver extends Observable.OnPropertyChangedCallback {
    final MyFragment fragment;

    LoginPopObserver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        if (fragment.loginPop != null) {
            fragment.loginPop.showPopupWindow();
        }
    }
}
