/*
 * Backs a screen that changes the account's phone number, with steps that check the current
 * password, look up a user by phone, send and validate an SMS code, and save the new phone. Each
 * step shows progress, signs its arguments with DMD5.doubleMD5 and keySeed, and passes the reply
 * to its own observer; several of those observers are also given the phone. The bound fields and
 * codeSent are the state those observers and the command actions share with the view. Nothing in
 * this class dismisses the progress it shows.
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

public class ChangePhoneByPasswordViewModel extends BaseViewModel {
    public ChangePhoneByPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    boolean codeSent = true;
    public ObservableBoolean showPassword = new ObservableBoolean(false);
    public ObservableBoolean showCode = new ObservableBoolean(false);

    public ReplyCommand sendCommand = new ReplyCommand(new BackPressAction(this));
    public ReplyCommand okCommand = new ReplyCommand(new PasswordSubmitAction(this));
    public ReplyCommand getCodeCommand = new ReplyCommand(new PasswordVisibilityToggleAction(this));
    public ReplyCommand checkCommand = new ReplyCommand(new PhoneSubmitAction(this));
    public ReplyCommand backCommand = new ReplyCommand(new CodeSubmitAction(this));

    // 修改手机号
    final void editPhone(String phone) {
        showProgress();
        // Needs AppConfig.currentUser. The signature joins user name, user id and keySeed and
        // leaves out the new phone, which is sent separately and also handed to
        // CellPhoneChangedObserver.
        RetrofitClient.getInstance().create(IMyApi.class)
                .editPhone(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), phone,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CellPhoneChangedObserver(this, phone));
    }

    // 根据手机号查询用户
    final void getUserByPhone(String phone) {
        showProgress();
        // Signs the phone followed by keySeed; the reply and the phone go to SendSmsCodeObserver.
        RetrofitClient.getInstance().create(IMyApi.class)
                .getUserByPhone(phone, DMD5.doubleMD5(phone + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new SendSmsCodeObserver(this, phone));
    }

    // 发送验证码
    final void sendMsg(String phone) {
        showProgress();
        // Same signature shape as getUserByPhone, but SendCodeObserver gets only this view model,
        // not the phone.
        RetrofitClient.getInstance().create(IMyApi.class)
                .sendMsg(phone, DMD5.doubleMD5(phone + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new SendCodeObserver(this));
    }

    // 校验验证码
    final void validateCode(String phone, String code) {
        showProgress();
        // The signature joins phone, code and keySeed; for example, phone P and code 1234 give
        // P1234 followed by the seed. The phone is passed on to EditPhoneObserver.
        RetrofitClient.getInstance().create(IMyApi.class)
                .validateCode(phone, code, DMD5.doubleMD5(phone + code + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new EditPhoneObserver(this, phone));
    }

    // 验证密码
    final void validatePassword(String pass) {
        showProgress();
        // Needs AppConfig.currentUser; signs the user name, the entered password and keySeed, and
        // passes the reply to PhonePasswordVerifyObserver.
        RetrofitClient.getInstance().create(IMyApi.class)
                .validatePassword(AppConfig.currentUser.getUserName(), pass, DMD5.doubleMD5(AppConfig.currentUser.getUserName() + pass + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new PhonePasswordVerifyObserver(this));
    }
}
