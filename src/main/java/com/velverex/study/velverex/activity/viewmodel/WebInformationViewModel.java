/*
 * Requests articles for the web information screen. netRequest signs the request with the current
 * user name and the information type, then hands the reply to WebInformationObserver.
 * finishCommand runs WebInformationFinishCallback.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.InformationBean;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class WebInformationViewModel extends BaseViewModel {
    public ObservableField<InformationBean> information = new ObservableField<>();

    public ReplyCommand finishCommand = new ReplyCommand<>(new WebInformationFinishCallback(this));

    public WebInformationViewModel(@NonNull Application application) {
        super(application);
    }

    public void netRequest(int informationType){
        IMyApi iMyApi = RetrofitClient.getInstance().create(IMyApi.class);
        // Without a logged-in user, the name stays empty, and the key is still computed from it.
        String userName = "";
        if (AppConfig.currentUser != null){
            userName = AppConfig.currentUser.getUserName();
        }
        // The signature is a double MD5 of user name, type and key seed, joined in that order. For
        // user "u" and type 2, the input is "u2" followed by the seed.
        String md5Key = DMD5.doubleMD5(userName + informationType + AppConfig.keySeed);
        // bindToLifecycle ties the subscription to this view model's lifecycle provider;
        // schedulersTransformer applies the shared thread setup before subscribing.
        iMyApi.getArticles(userName,informationType,md5Key)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                //订阅
                .subscribe(new WebInformationObserver(this));
    }
}
