/*
 * Handles the reply to the organisation permission check. A success reply completes the shop
 * change through changeShopSuccess, using the user captured at construction. Any other reply logs
 * a warning with the server message and shows a toast.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LoginParentOrgObserver extends DefaultObserver<BasicResponse> {
    final LoginViewModel viewModel;
    final UserBean user;

    LoginParentOrgObserver(LoginViewModel viewModel1, UserBean user) {
        this.viewModel = viewModel1;
        this.user = user;
    }


    @Override
    public void onSuccess(BasicResponse response) {

        if (response != null && response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // The user passed here is the one stored at construction, not anything read from the
            // response.
            viewModel.changeShopSuccess(user);
        } else {
            LogUtils.w(AppConfig.logTag, "isParentOrg 没有权限" + response.getMsg());
            ToastUtils.showLong("该账号没有权限登录该机构");
        }

    }
}
