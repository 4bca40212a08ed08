/*
 * Logs the user out from the settings screen. It clears the in-memory user and the three stored
 * login keys, restores the default-shop flag, finishes every open activity and then opens the
 * login screen with "out" set to true.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.AppConfig;

import unnamed.ActionNoParam;

class LogoutAction implements ActionNoParam {
    final SettingViewModel settingViewModel;
    LogoutAction(SettingViewModel settingViewModel) {
        this.settingViewModel = settingViewModel;
    }

    @Override
    public void call() {
        AppConfig.currentUser = null;
        //删除本地保存的用户数据
        SPUtils.getInstance().remove(AppConfig.usernameKey);
        SPUtils.getInstance().remove(AppConfig.copyShopKey);
        SPUtils.getInstance().remove(AppConfig.copyUserKey);
        AppConfig.isDefaultShop = true;
        //关闭所有的Activity
        for (int i = 0; i < com.blankj.utilcode.util.ActivityUtils.getActivityList().size(); i++) {
            ((Activity) com.blankj.utilcode.util.ActivityUtils.getActivityList().get(i)).finish();
        }
        //跳转到登录界面
        Bundle bundle = new Bundle();
        bundle.putBoolean("out", true);
        // Started after the finish loop, so the login screen is not among the activities closed
        // above.
        settingViewModel.startActivity(LoginActivity.class, bundle);
    }
}
