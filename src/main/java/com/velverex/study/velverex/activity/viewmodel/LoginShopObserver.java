/*
 * Checks the server's answer for the chosen shop. On a success code, obj is read as a Double: a
 * value above zero goes straight to changeShopSuccess, while zero or below falls back to
 * isParentOrg with the shop's parent and own org ids. A non-success code does nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LoginShopObserver extends DefaultObserver<BasicResponse> {
    final LoginViewModel viewModel;
    final UserBean user;
    final UserBean.ShopsBean shop;

    LoginShopObserver(LoginViewModel viewModel1, UserBean user, UserBean.ShopsBean shop) {
        this.viewModel = viewModel1;
        this.user = user;
        this.shop = shop;
    }


    @Override
    public void onSuccess(BasicResponse response) {
        if (response != null && response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            LogUtils.w(response);
            // For example, 1.0 passes straight through, while 0.0 leads to the parent-org check.
            if ((Double) (response.getObj()) > 0) {
                viewModel.changeShopSuccess(user);
            } else {
                viewModel.isParentOrg(shop.getOrgParentId(), shop.getOrgId(), user);
            }
        }
    }
}
