/*
 * Stateless view model that only passes the Application to BaseViewModel; it defines no fields or
 * commands.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProtocolUserViewModel extends BaseViewModel {
    public ProtocolUserViewModel(@NonNull Application application) {
        super(application);
    }
}
