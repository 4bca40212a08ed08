/*
 * Collects the old and new password for a change-password screen, with flags for showing each in
 * plain text, and submits them through IMyApi.editPassword. The commands hand this view model to
 * action classes. changePassword is package-private and final, and its reply goes to
 * ChangePasswordObserver.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class ChangePasswordViewModel extends BaseViewModel {

    public ChangePasswordViewModel(@NonNull Application application) {
        super(application);
    }


    public ObservableField<String> oldPassword = new ObservableField<>("");
    public ObservableField<String> newPassword = new ObservableField<>("");
    public ObservableBoolean showOldPassword = new ObservableBoolean(false);
    public ObservableBoolean showNewPassword = new ObservableBoolean(false);

    public ReplyCommand submitCommand = new ReplyCommand(new ChangePasswordFinishAction(this));

    public ReplyCommand clearCommand = new ReplyCommand(new ChangePasswordSubmitAction(this));

    public ReplyCommand backCommand = new ReplyCommand(new ChangePasswordVisibilityAction(this));

    /**
     * Needs AppConfig.currentUser, whose user name is read directly. The signature joins user
     * name, old password, new password and keySeed in that order; for example, user u, old p1 and
     * new p2 give up1p2 followed by the seed. No progress indicator is shown before this request.
     */
    final void changePassword(String oldPassword, String newPassword) {
        RetrofitClient.getInstance().create(IMyApi.class)
                .editPassword(AppConfig.currentUser.getUserName(),
                        oldPassword,
                        newPassword,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName()+ oldPassword + newPassword + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ChangePasswordObserver(this));
    }
}
