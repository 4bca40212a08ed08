/*
 * Keeps the password field and its eye icon in step with the view model's passwordVisible flag,
 * re-applying both each time that observable changes. The callback reads the activity's viewModel
 * and binding on every change, so both must exist before it is registered.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

class NewPasswordVisibilityCallback extends Observable.OnPropertyChangedCallback {
    /**
     * The screen whose view model is read and whose bound views are updated on each change.
     */
    final ChangePhoneByPhoneActivity activity;

    NewPasswordVisibilityCallback(ChangePhoneByPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * The icon and the input's transformation are always set together, so they cannot disagree.
     * HideReturnsTransformationMethod shows plain text and PasswordTransformationMethod masks it.
     */
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        //监听密码显示状态
        if (((ChangePhoneByPhoneViewModel)activity.viewModel).passwordVisible.get()) {
            activity.binding.showPasswordIcon.setImageResource(R.mipmap.login_hint_password);
            activity.binding.inputEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.binding.showPasswordIcon.setImageResource(R.mipmap.login_show_password);
            activity.binding.inputEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
