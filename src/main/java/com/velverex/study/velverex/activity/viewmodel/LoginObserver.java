/*
 * Handles the login reply for LoginViewModel, dismissing progress on both error and success. On a
 * success code with a user, it chooses which shop to continue with before calling
 * changeShopSuccess. Non-success codes do nothing further.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.DefaultObserver;

//登录
class LoginObserver extends DefaultObserver<BasicResponse<UserBean>> {
    final LoginViewModel loginViewModel;

    LoginObserver(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        loginViewModel.dismissProgress();
    }

    @Override
    public void onSuccess(BasicResponse<UserBean> basicResponse) {
        loginViewModel.dismissProgress();
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {

            // A success code without a user stops here with a toast, so changeShopSuccess never
            // receives null.
            if (basicResponse.getObj() == null){
                ToastUtils.showLong("用户信息为空");
                return;
            }
            UserBean userBean = basicResponse.getObj();
            // A preselected shop is kept when the user's permitted shops contain its id. Otherwise
            // the selection is cleared, and login continues only if the user has at least one
            // shop; if not, a toast reports the missing organization. For example, selected shop
            // 12 with permitted [12, 30] keeps 12, while permitted [30] with one shop clears the
            // selection and continues.
            if (loginViewModel.selectedShop != null) {
                if (userBean.getPermitShops().contains(Integer.valueOf(loginViewModel.selectedShop.getShopId()))) {
                    loginViewModel.changeShopSuccess(userBean);
                } else {
                    if (userBean.getShops() != null && userBean.getShops().size() > 0){
                        loginViewModel.selectedShop = null;
                        loginViewModel.changeShopSuccess(userBean);
                    } else {
                        ToastUtils.showLong("该用户所属机构缺失");
                    }
                }
            } else {
                if (userBean.getShops() != null && userBean.getShops().size() > 0) {
                    loginViewModel.selectedShop = null;
                    loginViewModel.changeShopSuccess(userBean);
                } else {
                    ToastUtils.showLong("该用户所属机构缺失");
                }

            }
        }
    }
}
