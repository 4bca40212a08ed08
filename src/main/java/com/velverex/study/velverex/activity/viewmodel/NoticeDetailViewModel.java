/*
 * Keeps the notice shown on the detail screen and reports it to the server as read through
 * setReaded. The result goes to NoticeDetailObserver. The notice is fixed at construction.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.NoticeBean;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class NoticeDetailViewModel extends BaseViewModel {

    public NoticeBean notice;
    public NoticeDetailViewModel(@NonNull Application application, NoticeBean noticeBean) {
        super(application);
        notice=noticeBean;
    }

    public ReplyCommand finishCommand=new ReplyCommand(new NoticeDetailFinishAction(NoticeDetailViewModel.this));

    /**
     * AppConfig.currentUser must be set before this is called. The signature is the double MD5 of
     * the user id, the notice id and the key seed, joined in that order.
     */
    public void setReaded() {
        RetrofitClient.getInstance().create(IMyApi.class)
                .setMessageReaded(AppConfig.currentUser.getId(),notice.getId(),DMD5.doubleMD5(AppConfig.currentUser.getId() + notice.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new NoticeDetailObserver(NoticeDetailViewModel.this));
    }
}
