/*
 * View model whose one command, protocolCommand, closes the screen through BaseViewModel.finish;
 * it keeps no other state.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ReplyCommand;

public class ProtocolViewModel extends BaseViewModel {
    public ReplyCommand protocolCommand = new ReplyCommand(
            ()->{
                finish();
            }
    );
    public ProtocolViewModel(@NonNull Application application) {
        super(application);
    }
}
