/*
 * View model for the school center screen whose only behavior is a click command backed by a
 * SchoolCenterFinishAction built with this view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ReplyCommand;

public class SchoolCenterViewModel extends BaseViewModel {

    public ReplyCommand clickCommand = new ReplyCommand(new SchoolCenterFinishAction(this));

    public SchoolCenterViewModel(@NonNull Application application) {
        super(application);
    }
}
