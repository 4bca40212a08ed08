/*
 * Backs the account security screen: it loads the user's third-party bindings, binds an account
 * through thirdLogin and unbinds WeChat. Each request is signed with doubleMD5 over fields joined
 * to the key seed and is bound to the screen lifecycle. The thirdLogin and unbindWechat observers
 * call getThirdByUserId again, so the binding state is reloaded after either change. All three
 * requests read AppConfig.currentUser without a null check, so a user must be logged in.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.ThirdBindingBean;
import com.velverex.study.velverex.service.ApiService;
import com.velverex.study.velverex.service.IMyApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import unnamed.ReplyCommand;

public class SecurityViewModel extends BaseViewModel
{
    /**
     * Both binding flags start as false.
     */
    public ObservableField<Boolean> isBindWechat = new ObservableField<>(false);
    public ObservableField<Boolean> isBindQq = new ObservableField<>(false);
    public ObservableField<ThirdBindingBean> thirdBinding = new ObservableField<>();
    public ReplyCommand bindWechatCommand = new ReplyCommand(new SecurityFinishAction(this));
    public ReplyCommand unbindWechatCommand = new ReplyCommand(new SecurityChangePasswordAction(this));
    public ReplyCommand bindQqCommand = new ReplyCommand(new ThirdBindingToggleAction(this));
    public ReplyCommand unbindQqCommand = new ReplyCommand(new PasswordToggleAction(this));

    public SecurityViewModel(@NonNull Application application)
    {
        super(application);
    }

    public void getThirdByUserId()
    {
        // Signed with doubleMD5 of the user name, id and key seed, joined in that order.
        RetrofitClient.getInstance().create(IMyApi.class)
                .getThirdByUserId(AppConfig.currentUser.getUserName(), AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ThirdBindingObserver(this));
    }

    public void thirdLogin(String openId)
    {
        // The stored password defaults to an empty string, and the same value goes into the
        // signature together with the user name and key seed.
        String password = SPUtils.getInstance().getString(AppConfig.passwordKey, "");
        RetrofitClient.getInstance().create(ApiService.class)
                .thirdLogin(
                        AppConfig.currentUser.getUserName(),
                        password,
                        openId,
                        0,
                        2,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName() + password + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ThirdLoginObserver(this));
    }

    public void unbindWechat()
    {
        // This signature covers only the user id and the key seed.
        RetrofitClient.getInstance().create(ApiService.class)
                .unbindWechat(AppConfig.currentUser.getId(), DMD5.doubleMD5(AppConfig.currentUser.getId() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new UnbindWechatObserver(this));
    }
}
