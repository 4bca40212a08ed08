/*
 * Logs the user out through LoginActivity.outLogin on every change of the observed property,
 * without checking which property changed or its value.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class LoginOutObserver extends Observable.OnPropertyChangedCallback {
    final LoginActivity activity;

    LoginOutObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // 退出登录
        activity.outLogin();
    }
}
