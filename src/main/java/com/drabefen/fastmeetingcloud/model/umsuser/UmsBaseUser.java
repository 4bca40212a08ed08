/*
 * Abstract base for per-role event reporters. Each abstract method stands for one bottom-toolbar
 * or more-menu action, and subclasses supply the reporting; the application context is captured at
 * construction for their use.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import android.content.Context;

import com.drabefen.manager.application.BaseApplication;

/**
 * 按会议角色统计的操作事件，子类给出各角色的事件名
 */
public abstract class UmsBaseUser {
    protected Context context = BaseApplication.getContext();

    public abstract void bottomToolbarVideoEvent();

    public abstract void bottomToolbarSpeechEvent();

    public abstract void bottomToolbarShareEvent();

    public abstract void bottomToolbarChatEvent();

    public abstract void bottomToolbarUsersEvent();

    public abstract void bottomToolbarMoreEvent();

    public abstract void moreMainSpeakerEvent();

    public abstract void moreMeetingInfoEvent();
}
