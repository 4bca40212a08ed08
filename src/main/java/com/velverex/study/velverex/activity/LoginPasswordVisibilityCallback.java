/*
 * Keeps the password field in step with the view model's passwordVisible flag whenever the
 * observed property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.velverex.study.velverex.R;

/**
 * 密码显示切换
 */
class LoginPasswordVisibilityCallback extends Observable.OnPropertyChangedCallback {
    final LoginActivity activity;

    LoginPasswordVisibilityCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // When visible, the text is shown plain and the toggle shows the login_hint_password icon;
        // when hidden, characters are masked and the toggle shows login_show_password.
        if (activity.viewModel.state.passwordVisible.get()) {
            activity.binding.passwordToggle.setImageResource(R.mipmap.login_hint_password);
            activity.binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.binding.passwordToggle.setImageResource(R.mipmap.login_show_password);
            activity.binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
