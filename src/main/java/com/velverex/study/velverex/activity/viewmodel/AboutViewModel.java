/*
 * View model for the about screen. It holds only three bound commands, for back, the service
 * protocol and the user protocol, and each passes the click to an action object that holds this
 * view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ReplyCommand;

public class AboutViewModel extends BaseViewModel {

    //返回按钮点击
    public ReplyCommand backCommand = new ReplyCommand(new AboutBackAction(this));

    //服务协议按钮点击
    public ReplyCommand protocolCommand = new ReplyCommand(new OpenProtocolAction(this));

    //使用协议按钮点击
    public ReplyCommand userProtocolCommand = new ReplyCommand(new OpenUserProtocolAction(this));

    public AboutViewModel(@NonNull Application application) {
        super(application);
    }
}
