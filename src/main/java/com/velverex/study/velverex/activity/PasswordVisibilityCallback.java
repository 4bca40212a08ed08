/*
 * Whenever the observed property changes, reads the view model's showOldPassword flag. If true, it
 * shows the input field's text with HideReturnsTransformationMethod and sets the
 * login_hint_password icon. If false, it masks the text with PasswordTransformationMethod and sets
 * the login_show_password icon.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.velverex.study.velverex.R;

class PasswordVisibilityCallback extends Observable.OnPropertyChangedCallback {
    final ChangePasswordActivity activity;

    PasswordVisibilityCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        if (activity.viewModel.showOldPassword.get()) {
            activity.binding.imageView.setImageResource(R.mipmap.login_hint_password);
            activity.binding.inputField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

        } else {
            activity.binding.imageView.setImageResource(R.mipmap.login_show_password);
            activity.binding.inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());

        }
    }
}
