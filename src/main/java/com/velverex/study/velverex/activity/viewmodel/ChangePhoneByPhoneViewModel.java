/*
 * Drives an SMS-code flow for a phone number, with steps to send a code, validate it alone or
 * together with the phone, and reset a password from the bound phone and newPassword fields. Each
 * step shows progress, signs its inputs with DMD5.doubleMD5 and keySeed, and passes the reply to
 * an observer holding this view model. codeSending, canSend, canSendCode, countDownTimer, the text
 * fields and the findPassword flag are state shared with those observers and the command actions.
 * clickBack backs out of the code-sending state before closing the screen, and onDestroy cancels
 * any countdown.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.CountDownTimerUtils;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class ChangePhoneByPhoneViewModel extends BaseViewModel {

    /**
     * While true, clickBack resets the code-sending state instead of finishing the screen.
     */
    public ObservableBoolean codeSending = new ObservableBoolean(false);
    /**
     * Assigned outside this class and may be null; clickBack and onDestroy both check it before
     * cancelling.
     */
    public CountDownTimerUtils countDownTimer;

    public ChangePhoneByPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> newPassword = new ObservableField<>("");
    String lastPhone = "";
    boolean findPassword = false;
    public void setFindPassword(boolean findPassword) {
        this.findPassword = findPassword;
    }

    /**
     * Both start true; clickBack sets canSendCode back to true but leaves canSend unchanged.
     */
    public boolean canSend = true;
    public boolean canSendCode = true;


    /**
     * Both start with the same label; clickBack resets only sendCodeDefault.
     */
    public ObservableField<String> sendCodeText = new ObservableField<>("发送验证码");
    public ObservableField<String> sendCodeDefault = new ObservableField<>("发送验证码");
    public ObservableField<String> phoneHint = new ObservableField<>("");
    public ObservableField<String> codeHint = new ObservableField<>("");

    public ReplyCommand sendCodeCommand = new ReplyCommand(new BackClickAction(this));
    public ReplyCommand nextCommand = new ReplyCommand(new PhoneCodeSubmitAction(this));
    public ReplyCommand verifyCommand = new ReplyCommand(new SendCodeAction(this));
    public ReplyCommand resetCommand = new ReplyCommand(new ResendCodeAction(this));
    public ReplyCommand backCommand = new ReplyCommand(new ValidateCodeAction(this));

    public ObservableBoolean passwordVisible = new ObservableBoolean(false);

    public ReplyCommand countdownCommand = new ReplyCommand(new TogglePasswordVisibilityAction(this));
    public ReplyCommand findPasswordCommand = new ReplyCommand(new ResetPasswordAction(this));

    private void verifyEMS() {}

    // 请求重置密码
    final void resetPassword() {
        // Reads phone and newPassword from the bound fields at call time rather than from
        // arguments; the signature joins phone, new password and keySeed.
        showProgress();
        RetrofitClient.getInstance().create(IMyApi.class)
                .resetPassword(phone.get(), newPassword.get(), DMD5.doubleMD5(phone.get() + newPassword.get() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ChangePhoneSuccessObserver(this));
    }


    // 发送验证码
    final void sendMsg(String phone) {
        // Signs the phone followed by keySeed; the reply goes to
        // ChangePhoneByPhoneSendCodeObserver.
        showProgress();
        RetrofitClient.getInstance().create(IMyApi.class)
                .sendMsg(phone, DMD5.doubleMD5(phone + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ChangePhoneByPhoneSendCodeObserver(this));
    }

    // 验证验证码的正确性
    final void validateCode(String phone, String code) {
        showProgress();
        // Signs phone, code and keySeed, and passes the phone on to ChangePhoneSendCodeObserver.
        RetrofitClient.getInstance().create(IMyApi.class)
                .validateCode(phone, code, DMD5.doubleMD5(phone + code + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ChangePhoneSendCodeObserver(this, phone));
    }
    // 验证手机号以及验证码
    final void validatePhoneAndCode(String phone, String code) {

        showProgress();
        // Same arguments and signature shape as validateCode but a different endpoint, with the
        // phone passed to ChangePhoneVerifyObserver.
        RetrofitClient.getInstance().create(IMyApi.class)
                .validatePhoneAndCode(phone, code, DMD5.doubleMD5(phone + code + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ChangePhoneVerifyObserver(this, phone));
    }

    /**
     * Back works in two stages. During a countdown, the first tap clears codeSending, re-enables
     * canSendCode, restores sendCodeDefault and cancels the timer; only a second tap, with
     * codeSending now false, calls finish().
     */
    public void clickBack() {
        if (codeSending.get()) {
            codeSending.set(false);
            canSendCode = true;
            sendCodeDefault.set("发送验证码");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

        } else {
            finish();
        }

    }

    @Override
    public void onDestroy() {
        // Cancels any countdown first, then runs the base teardown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
