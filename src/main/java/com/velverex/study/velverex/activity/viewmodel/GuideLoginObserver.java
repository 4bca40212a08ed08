/*
 * Handles the guide screen's login response. On a success code with at least one shop, it marks
 * the view model as logged in, stores the first shop and hands the user to setUserData.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.DefaultObserver;
import com.velverex.study.velverex.utils.ShopUtils;

class GuideLoginObserver extends DefaultObserver<BasicResponse<UserBean>> {
    final GuideViewModel viewModel;

    GuideLoginObserver(GuideViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }

    @Override
    public void onSuccess(BasicResponse<UserBean> userBeanBasicResponse) {
        if (userBeanBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // A user without a shop goes to the login screen, which refuses it as LoginObserver does
            if (userBeanBasicResponse.getObj().getShops() == null || userBeanBasicResponse.getObj().getShops().isEmpty()) {
                // Returning here leaves loggedIn, the stored shop and the user data unchanged.
                return;
            }
            viewModel.loggedIn = true;
            // Only the first shop in the list is stored, and any further shops are ignored.
            ShopUtils.setShop(userBeanBasicResponse.getObj().getShops().get(0));
            viewModel.setUserData(userBeanBasicResponse.getObj());
        }
    }
}
