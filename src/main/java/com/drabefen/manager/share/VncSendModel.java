/*
 * Holds the local screen-send state: a flag for whether this user is sharing, and a relay passing
 * a user's share state to a MeetingRoomConfState. Observers are told by notifyStartSendVnc with a
 * null argument; releaseObj removes them and drops the singleton, so the next getInstance starts
 * with isVnc false and no conference listener.
 */
package com.drabefen.manager.share;

import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.Observable;

public class VncSendModel extends Observable {


    /**
     * 申请屏幕共享的录屏权限请求码
     */
    public static final int PERMISSION_CODE = 123;//请求屏幕录制，自定义

    /**
     * vnc 接收userID常量
     */
    public static final long SHARE_VNC_RECEIVE = -11110;
    /**
     * vnc 发送userID常量
     */
    public static final long SHARE_VNC_SEND = -11111;
    private static VncSendModel instance;

    private boolean isVnc = false;

    public static VncSendModel getInstance() {
        if (null == instance) {
            instance = new VncSendModel();
        }
        return instance;
    }

    public static void releaseObj() {
        if (instance != null) {
            instance.deleteObservers();
            instance = null;
        }
    }


    /**
     * 用户是否在进行屏幕共享
     */
    public boolean isVnc() {
        return isVnc;
    }



    public void notifyStartSendVnc() {
        // Without setChanged, Observable's notifyObservers would skip every observer.
        setChanged();
        notifyObservers(null);
    }

    MeetingRoomConfState meetingRoomConfState;

    /**
     * 设置会议监听对象
     *
     * @param meetingRoomConfState 会议监听对象
     */
    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    /**
     * 设置屏幕共享状态
     *
     */
    public void setUserVNCState(long userID, byte isTrue) {
        // setMeetingRoomConfState must be called first, since the field starts null on a fresh
        // instance.
        meetingRoomConfState.userVNCState(userID, isTrue);
    }

    /**
     * 设置用户是否在进行屏幕共享
     *
     */
    public void setVncState(boolean flag) {
        isVnc = flag;
    }
}
