/*
 * Completes an organization switch once the view model's response arrives. A success code switches
 * to the chosen shop and flags screens for refresh; any other result sends the user to login with
 * the chosen shop as JSON.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.ShopUtils;

class ShopSwitchCallback extends Observable.OnPropertyChangedCallback {
    final OrganizationActivity2 activity;

    ShopSwitchCallback(OrganizationActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        BasicResponse response = activity.viewModel.response.get();
        // Only a code equal to AppConfig.CODE_SUCCESS counts as permission. A null response takes
        // the login path.
        if (response != null && response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            LogUtils.w(AppConfig.logTag, "判断用户有权限切换机构");
            // clickOrganization is set by the list click handler before the switch request, so it
            // holds the shop the user tapped.
            ShopUtils.setShop(activity.clickOrganization);
            AppConfig.refreshBean.setAll2Refresh();
        } else {
            LogUtils.w(AppConfig.logTag, "判断用户没有权限切换机构");
            Bundle b = new Bundle();
            // The shop travels to the login screen as JSON under the "shop" key.
            b.putString("shop", new Gson().toJson(activity.clickOrganization));
            activity.startActivity(LoginActivity.class, b);
        }
        // The activity finishes on both paths; in the failure case this happens after the login
        // screen has been started.
        activity.finish();
    }
}
