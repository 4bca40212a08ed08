/*
 * Switches the change-phone screen between two modes whenever the observed property changes, using
 * the view model's showPassword flag. True hides the password row, shows the phone row, sets the
 * close icon and the "验证新手机号" text, and shows the current number. False restores the password row,
 * the back icon and the "密码验证" text.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;

class PhoneVerifyModeCallback extends Observable.OnPropertyChangedCallback {
    final ChangePhoneByPasswordActivity activity;

    PhoneVerifyModeCallback(ChangePhoneByPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        if (activity.viewModel.showPassword.get()) {
            activity.binding.showPasswordIcon.setImageResource(R.mipmap.close);
            activity.binding.forgotText.setText("验证新手机号");
            activity.binding.passwordRow.setVisibility(View.GONE);
            activity.binding.phoneRow.setVisibility(View.VISIBLE);
            // AppConfig.currentUser must be non-null; with a null phone number the title keeps its
            // previous text.
            if (AppConfig.currentUser.getCellPhone() != null) {
                activity.binding.titleText.setText("当前手机号:" + AppConfig.currentUser.getCellPhone());
            }
        } else {
            activity.binding.showPasswordIcon.setImageResource(R.mipmap.back);
            activity.binding.forgotText.setText("密码验证");
            activity.binding.passwordRow.setVisibility(View.VISIBLE);
            activity.binding.phoneRow.setVisibility(View.GONE);

        }
    }
}
