package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.weight.popwindow.PhotoPickPopup;

/**
 * Shows the "change bound phone" chooser: verify by SMS code (ChangePhoneByPhoneActivity) or by
 * password (ChangePhoneByPasswordActivity). The popup is built on the first change and reused.
 */
class ChangePasswordObserver extends Observable.OnPropertyChangedCallback {
    final SecurityActivity activity;

    ChangePasswordObserver(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        if (activity.popChangePassword == null) {
            activity.popChangePassword = new PhotoPickPopup(activity);
            activity.popChangePassword.getTvTakePic().setText("通过手机验证码修改");
            activity.popChangePassword.getTvTakePic().setOnClickListener(new ChangePasswordByPhoneClickListener(this));
            activity.popChangePassword.getTvChoosePic().setText("通过登录密码修改");
            activity.popChangePassword.getTvChoosePic().setOnClickListener(new ChangePasswordByPasswordClickListener(this));
        }
        activity.popChangePassword.showPopupWindow();
    }
}
