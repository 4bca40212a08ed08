/*
 * When the observed property changes, shows a single-button LoginPopup titled "提示" that says the
 * change succeeded and asks the user to log in again. Its "确定" button gets a
 * LogoutConfirmClickListener holding this callback and the popup, which is how that listener
 * reaches the activity.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;

import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class PasswordChangedCallback extends Observable.OnPropertyChangedCallback {
    final ChangePasswordActivity activity;

    PasswordChangedCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        LoginPopup popup = new LoginPopup(activity);
        popup.getTvMainTitle().setText("提示");
        popup.getTvSubTitle().setText("修改成功，请重新登录!");
        popup.getRlDoubleTv().setVisibility(View.GONE);
        popup.getRlSingleTv().setVisibility(View.VISIBLE);
        popup.getTvSingle().setText("确定");
        popup.getTvSingle().setOnClickListener(new LogoutConfirmClickListener(this, popup));
        popup.showPopupWindow();
    }
}
