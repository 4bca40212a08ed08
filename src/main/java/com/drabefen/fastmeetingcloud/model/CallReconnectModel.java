/*
 * Pauses and resumes conference audio around phone calls. A BaseDto of type 106 triggers a read of
 * the current call state from TelephonyManager: ringing or off-hook mutes audio and stops
 * playback, while idle unmutes, restarts capture and, unless AudioController reports mute,
 * restarts playback. The EventBus registration made in the constructor must be released through
 * onDestroy.
 */
package com.drabefen.fastmeetingcloud.model;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.presenter.AudioController;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CallReconnectModel {
    private static final String TAG = "CallReconnectModel";

    public CallReconnectModel() {
        EventBus.getDefault().register(this);
    }

    private int getCallState() {
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getContext().
                getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getCallState();
        }

        // Without a telephony service the state is treated as idle, so a state-change event then
        // restores audio.
        return TelephonyManager.CALL_STATE_IDLE;
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneCallStateChangedEvent(BaseDto event) {
        int eventCode = event.getType();

        switch (eventCode) {
            case 106:
                onPhoneStateChanged();
                break;
        }
    }

    private void onPhoneStateChanged() {
        int state = getCallState();

        LogUtil.i(TAG, "call state : " + state);

        switch (state) {
            // Ringing and an active call are handled the same way, so audio stays off from the
            // first ring until the call ends.
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                onPhoneRinging();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                onPhoneCallFinished();
                break;
            default:
                break;
        }

    }

    private void onPhoneRinging() {
        ConfDataContainer.getInstance().setAudioMute(true);
        ConfDataContainer.getInstance().setAudioPlayState(false);
    }

    private void onPhoneCallFinished() {
        ConfDataContainer.getInstance().setAudioMute(false);
        restartAudioPlay();
    }

    private void restartAudioPlay() {
        // Playback only resumes when the app itself is not muted, but capture is restarted in
        // every case.
        if (!AudioController.isMute()) {
            LogUtil.i(TAG, "AudioRecover, restart audio play");
            ConfDataContainer.getInstance().setAudioPlayState(true);
        }

        LogUtil.i(TAG, "AudioRecover, restart audio capture");
        ConfDataContainer.getInstance().startAudioCapture();
    }

}
