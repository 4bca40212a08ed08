/*
 * Handles the response to a phone-number change made through the password flow. On a success code
 * it records the new number on the shared current user and then closes the screen.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class CellPhoneChangedObserver extends DefaultObserver<BasicResponse> {
    final ChangePhoneByPasswordViewModel viewModel;
    /**
     * Number captured when the request was made. It is written to the current user only after the
     * server confirms.
     */
    final String phone;

    CellPhoneChangedObserver(ChangePhoneByPasswordViewModel changePhoneByPasswordViewModel, String phone) {
        super();
        this.viewModel = changePhoneByPasswordViewModel;
        this.phone = phone;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        // Any other code leaves the user unchanged and the screen open.
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            AppConfig.currentUser.setCellPhone(this.phone);
            this.viewModel.finish();
        }
    }
}
