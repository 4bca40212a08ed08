/*
 * Singleton that holds the audio parameter policy, starts echo-delay detection through
 * AudioDevice, and switches a user's speaking state through the room session held by UserModel.
 */
package com.drabefen.manager.model;

import android.content.Context;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.interfaces.AudioDevice;
import com.drabefen.nativeapi.interfaces.AudioDeviceNotify;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

/**
 * 本地麦克风状态与回声检测
 */
public class AudioModel {
    /**
     * State values passed to userAudioState: NONE stops a user speaking, and DONE starts it.
     */
    private static final byte AUDIO_NONE = 0;
    private static final byte AUDIO_DONE = 2;

    private static AudioModel instance;
    private AudioParam audioParam;

    public static synchronized AudioModel getInstance() {
        if (instance == null) {
            instance = new AudioModel();
        }
        return instance;
    }

    public void setAudioParamPolicy(AudioParam param) {
        this.audioParam = param;
    }

    public AudioParam getAudioParamPolicy() {
        return audioParam;
    }

    /**
     * 开始回声延时检测，结果通过 notify 回调（0 失败，1 延时，2 检测文件播放结束）
     */
    public void startDetectAudioEcho(Context context, String dir, String fileName, AudioDeviceNotify notify) {
        AudioDevice.getInstance().startDelayDetect(dir, fileName, notify);
    }

    /**
     * 切换用户的发言状态：未发言则开始发言（打开采集），否则停止
     */
    public void broadcastAudio(BaseUser user) {
        MeetingRoomConfState confState = UserModel.getInstance().getMeetingRoomConfState();
        // Does nothing when the user is null or no room session exists yet.
        if (user == null || confState == null) {
            return;
        }
        if (user.isSpeechNone()) {
            // Only the local user's capture is started here; for a remote user, only the room
            // state is changed.
            if (user.isLocalUser()) {
                ConfDataContainer.getInstance().startAudioCapture();
            }
            confState.userAudioState(user.getUserID(), AUDIO_DONE);
        } else {
            confState.userAudioState(user.getUserID(), AUDIO_NONE);
        }
    }
}
