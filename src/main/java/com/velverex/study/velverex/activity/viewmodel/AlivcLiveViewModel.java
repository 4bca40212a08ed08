/*
 * Holds the live-started, playing and full-screen flags for a live playback screen, each an
 * ObservableBoolean starting false so bound views follow it. It also exposes start, stop and back
 * commands, each handing the click to a callback object built with this view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ReplyCommand;

public class AlivcLiveViewModel extends BaseViewModel {

    //直播开始标志
    public ObservableBoolean isLiveStarted = new ObservableBoolean(Boolean.FALSE);

    //播放暂停标志
    public ObservableBoolean isPlaying = new ObservableBoolean(Boolean.FALSE);

    public ObservableBoolean isFullScreen = new ObservableBoolean(Boolean.FALSE);

    //点击开始
    public ReplyCommand onStartCommand = new ReplyCommand(new AlivcLiveVisibilityCallback(this));

    //点击停止
    public ReplyCommand onStopCommand = new ReplyCommand(new AlivcLiveFlagCallback(this));

    //返回按钮
    public ReplyCommand onBackCommand = new ReplyCommand(new AlivcLiveToggle(this));

    public AlivcLiveViewModel(@NonNull Application application) {
        super(application);
    }
}
