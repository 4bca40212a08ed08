/*
 * Handles conference audio: a mute toggle shared by all instances, and an echo-delay test.
 * detectEcho skips the test when a wired or Bluetooth headset is connected. Otherwise it saves the
 * current music-stream volume into the volume field, lowers the stream to 30% of its maximum,
 * mutes conference audio and calls startDetect. startDetect hands a cache path, a file name and a
 * single reused callback to AudioModel. The callback restores the saved volume and unmutes on case
 * 2, uploads the measured delay on case 1, and releases AudioDevice through destroyObj.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;

import com.drabefen.fastmeetingcloud.domain.AudioEchoInfo;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.nativeapi.adaptor.AudioParam;
import com.drabefen.nativeapi.interfaces.AudioDevice;
import com.drabefen.nativeapi.interfaces.AudioDeviceNotify;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import java.io.File;

import unnamed.Md5Utils;

/**
 *   音量控制类，提供静音、回声测试和自动调整音量功能
 */
public class AudioController {
    private static final String TAG = "AudioEcho";

    /**
     * Static, so the state is shared by every controller; changeMuteState sends its inverse as the
     * play state, so playback is on while not muted.
     */
    private static boolean isMute = false;

    private static final double detectVolume = 0.3;  // 回声检测时把系统音量调整到一定的数值
    private static final String detectFileName = "54.pcm";  //回声检测使用的文件名

    Context context = null;
    AudioEchoCallBack audioEchoCallBack = null;
    /**
     * Written by detectEcho before the volume is lowered and read by the callback's case 2 to put
     * it back.
     */
    int volume = 0;
    AudioModel audioModel;

    public AudioController(Context context) {
        this.context = context;
        audioModel = AudioModel.getInstance();
        AudioParam audioParam = new AudioParam();
        audioParam.setNullInt();
        audioParam.aec = 1;
        audioModel.setAudioParamPolicy(audioParam);
    }

    public static void changeMuteState() {
        isMute = !isMute;
        // Starting from false, the first call sets isMute to true and passes false, which stops
        // playback.
        ConfDataContainer.getInstance().setAudioPlayState(!isMute);
    }

    public static boolean isMute() {
        return isMute;
    }

    public void detectEcho() {
        // Without a context there is no AudioManager, so nothing is changed.
        if (context == null) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //有线耳机连接
        if (am.isWiredHeadsetOn()) {
            // With a headset the method returns before touching volume or mute, so no detection
            // runs.
            return;
        }
        //蓝牙耳机
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            int bluetoothProfileState =
                    bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
            if (bluetoothProfileState == BluetoothHeadset.STATE_CONNECTED) {
                return;
            }
        }

        //调整音量到最小一定比例
        volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Example: a maximum of 15 gives 4.5, and the int cast below truncates it to index 4.
        double streamVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * detectVolume;
        int index = (int) streamVolume;
        am.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
        // Conference audio stays muted until the callback's case 2 unmutes it.
        ConfDataContainer.getInstance().setAudioMute(true);
        startDetect();
    }

    /**
     * Receives the detection results on the outer controller's fields and context.
     */
    class AudioEchoCallBack implements AudioDeviceNotify {
        boolean canDestroyObj = false;

        /**
         * The first call only sets canDestroyObj; that call and every later one release
         * AudioDevice, and the flag is never cleared.
         */
        private void destroyObj() {
            if (canDestroyObj) {
                AudioDevice.getInstance().release();
            } else {
                canDestroyObj = true;
            }
        }

        @Override
        public void handleDelayDetectCallBack(int caseId, int value) {
            // Case 0 is a failed detection, case 1 carries the delay in milliseconds, and case 2
            // is the end of the detection file; other ids are ignored.
            switch (caseId) {
                case 0:
                    LogUtil.i(TAG, "detect failed");
                    destroyObj();
                    break;
                case 1:
                    uploadAudioEcho(value);
                    LogUtil.i(TAG, "delay " + value + "ms");
                    destroyObj();
                    break;
                case 2:
                    LogUtil.i(TAG, "detect file end");
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context
                            .AUDIO_SERVICE);
                    // Only this case restores the volume saved by detectEcho and lifts the mute.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    ConfDataContainer.getInstance().setAudioMute(false);
                    destroyObj();
                    break;
                default:
                    break;
            }
        }
    }

    private void startDetect() {
        // Created on the first detection and reused by later ones, so its canDestroyObj flag
        // carries over.
        if (audioEchoCallBack == null) {
            audioEchoCallBack = new AudioEchoCallBack();
        }
        // Cache directory on external storage, under fsmeeting/cache, where the detection file is
        // looked up.
        String defaultDownloadPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "fsmeeting" + File.separator + "cache";
        audioModel.startDetectAudioEcho(context, defaultDownloadPath, detectFileName,
                audioEchoCallBack);
    }

    private void uploadAudioEcho(int delay) {
        AudioEchoInfo mAudioEchoInfo = new AudioEchoInfo();
        long currentTime = System.currentTimeMillis();
        // The same currentTime goes into the signed string and into the timestamp field; the hash
        // input is the appkey twice, then the version, then the time, and the result is
        // upper-cased.
        String sign = Md5Utils.md5Appkey(mAudioEchoInfo.getAppkey() + mAudioEchoInfo
                .getAppkey() + mAudioEchoInfo.getVersion() + currentTime).toUpperCase();
        mAudioEchoInfo.setSign(sign);
        // The delay is sent as a decimal string.
        mAudioEchoInfo.setEchoDelay(delay + "");
        mAudioEchoInfo.setTimestamp(currentTime);
        AnalysisRequest analysisRequest = new AnalysisRequest();
        analysisRequest.uploadAudioEcho(mAudioEchoInfo);
    }
}
