/*
 * Adapts a no-argument action to the phone-change view model. Each call forwards to clickBack, and
 * the class holds no other state.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class BackClickAction implements ActionNoParam {
    final ChangePhoneByPhoneViewModel viewModel;

    BackClickAction(ChangePhoneByPhoneViewModel changePhoneByPhoneViewModel) {
        this.viewModel = changePhoneByPhoneViewModel;
    }

    @Override // unnamed.ActionNoParam
    public void call() {
        this.viewModel.clickBack();
    }
}
