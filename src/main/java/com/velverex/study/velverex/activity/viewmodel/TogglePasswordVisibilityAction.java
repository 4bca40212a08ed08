/*
 * Inverts passwordVisible on the phone view model each time it is called. The value is read and
 * written through the same ObservableBoolean, so observers see every change.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableBoolean;

import unnamed.ActionNoParam;

class TogglePasswordVisibilityAction implements ActionNoParam {
    final ChangePhoneByPhoneViewModel viewModel;

    TogglePasswordVisibilityAction(ChangePhoneByPhoneViewModel changePhoneByPhoneViewModel) {
        this.viewModel = changePhoneByPhoneViewModel;
    }

    @Override // unnamed.ActionNoParam
    public void call() {
        ObservableBoolean passwordVisible = this.viewModel.passwordVisible;
        passwordVisible.set(!passwordVisible.get());
    }
}
