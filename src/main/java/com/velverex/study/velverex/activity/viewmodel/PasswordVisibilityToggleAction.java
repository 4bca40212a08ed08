/*
 * Flips the showCode flag of ChangePhoneByPasswordViewModel each time it runs, so two calls
 * restore the original state.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class PasswordVisibilityToggleAction implements ActionNoParam {
    final ChangePhoneByPasswordViewModel changePhoneViewModel;
    PasswordVisibilityToggleAction(ChangePhoneByPasswordViewModel changePhoneViewModel) {
        this.changePhoneViewModel = changePhoneViewModel;
    }

    @Override
    public void call() {
        changePhoneViewModel.showCode.set(!changePhoneViewModel.showCode.get());
    }
}
