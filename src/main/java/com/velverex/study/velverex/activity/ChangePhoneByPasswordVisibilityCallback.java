/*
 * Property-change callback that toggles the password field of ChangePhoneByPasswordActivity; it
 * ignores which property fired and reads showCode from the view model each time.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.velverex.study.velverex.R;

/**
 * Switches the password field between plain and masked text whenever showCode changes, and swaps
 * the toggle icon to match.
 */
class ChangePhoneByPasswordVisibilityCallback extends Observable.OnPropertyChangedCallback {
    final ChangePhoneByPasswordActivity activity;
    ChangePhoneByPasswordVisibilityCallback(ChangePhoneByPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPropertyChanged(Observable observable, int i) {
        // true shows the text as typed, with the login_hint_password icon; false masks it and
        // shows login_show_password.
        if (activity.viewModel.showCode.get()){
            activity.binding.clearIcon.setImageResource(R.mipmap.login_hint_password);
            activity.binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            activity.binding.clearIcon.setImageResource(R.mipmap.login_show_password);
            activity.binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
