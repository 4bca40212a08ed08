/*
 * View model for the guide screen that can sign a user in. login sends the name, password, device
 * id and a signature to ApiService and hands the response to GuideLoginObserver. setUserData
 * stores the user in AppConfig.currentUser and also as Gson JSON in SharedPreferences under
 * AppConfig.userKey, so it is kept across restarts.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

public class GuideViewModel extends BaseViewModel {
    public boolean loggedIn = false;

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    final void setUserData(UserBean userData) {
        AppConfig.currentUser = userData;
        Gson gson = new Gson();
        String user = gson.toJson(userData);
        SPUtils.getInstance().put(AppConfig.userKey, user);
    }

    public void login(String userName, String password) {
        String device_id = AppConfig.getDeviceId(getApplication());
        LogUtils.w("``````device_id : " + device_id);
        // The signature is doubleMD5 of the user name, password and keySeed joined as text, so
        // "u1" and "pw" give "u1pw" followed by keySeed.
        String md5Result = DMD5.doubleMD5(userName + password + AppConfig.keySeed);
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .login(userName,
                        password,
                        device_id,
                        md5Result)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new GuideLoginObserver(this));
    }
}
