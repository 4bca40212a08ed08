/*
 * Decides what happens after a third-party login lookup. A success reply that carries a user logs
 * in through canLogin. A success reply with no user, a failed code or a null response instead
 * opens LoginActivity with a bundle holding openid, platformtype taken from thirdPartyType, and
 * bindingUser set to true.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LoginBindObserver extends DefaultObserver<BasicResponse<UserBean>> {
    final LoginViewModel viewModel;
    final String openId;

    /**
     * openId is kept only so it can be put into that bundle.
     */
    LoginBindObserver(LoginViewModel viewModel1, String openId) {
        this.viewModel = viewModel1;
        this.openId = openId;
    }

    @Override
    public void onSuccess(BasicResponse<UserBean> response) {
        if (response != null && response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (response.getObj() == null) {
                Bundle bundle = new Bundle();
                bundle.putString("openid", openId);
                bundle.putInt("platformtype", viewModel.thirdPartyType);
                bundle.putBoolean("bindingUser", true);
                viewModel.startActivity(LoginActivity.class, bundle);
            } else {
                viewModel.canLogin(response.getObj());
            }
        } else {
            // This bundle matches the one in the no-user branch key for key, so any change to the
            // keys must be made in both places.
            Bundle bundle = new Bundle();
            bundle.putString("openid", openId);
            bundle.putInt("platformtype", viewModel.thirdPartyType);
            bundle.putBoolean("bindingUser", true);
            viewModel.startActivity(LoginActivity.class, bundle);
        }
    }
}
