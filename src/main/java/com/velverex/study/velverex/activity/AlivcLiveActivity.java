/*
 * Sets up a live-stream pusher. It decrypts the push address from the intent, configures and
 * initializes the pusher with four listeners, and hooks three view-model properties to callbacks
 * that start the push, stop it and switch the camera. getAuthString can append a time-based
 * signature to the address, and onDestroy stops and releases the pusher.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.blankj.utilcode.util.EncryptUtils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.AlivcLiveViewModel;
import com.velverex.study.velverex.utils.DMD5;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityAlivcliveBinding;

/**
 * 老师推流（直播）页面：extra "pushUrl" 为加密的推流地址。开始、停止、切换摄像头由 AlivcLiveViewModel 的
 * isLiveStarted、isPlaying、isFullScreen 触发。
 */
public class AlivcLiveActivity extends BaseActivity<ActivityAlivcliveBinding, AlivcLiveViewModel> {

    AlivcLivePushConfig mAlivcLivePushConfig;
    AlivcLivePusher mAlivcLivePusher;

    //------------- 直播相关
    String mPushUrl = "";
    String mAuthTime = "";
    private String mPrivacyKey = "";
    /**
     * Query appended to the address: the expiry in seconds, two zeros, then the signature value.
     */
    private String mAuthString = "?auth_key=%1$d-%2$d-%3$d-%4$s";
    /**
     * String that gets signed: the path, the expiry in seconds, two zeros, then the private key.
     */
    private String mMd5String = "%1$s-%2$d-%3$d-%4$d-%5$s";

    AlivcLivePushInfoListener mPushInfoListener = new AlivcLiveInfoListener(this);
    AlivcLivePushErrorListener mPushErrorListener = new AlivcLiveErrorListener(this);
    AlivcLivePushNetworkListener mPushNetworkListener = new AlivcLiveNetworkListener(this);
    AlivcLivePushBGMListener mPushBGMListener = new AlivcLiveBgmListener(this);

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_alivclive;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without this extra, mPushUrl stays empty.
        if (bundle != null && bundle.getString("pushUrl") != null) {
            // LiveStatusObserver passes the encrypted push link: decrypted as LiveBroadCastActivity.beginPush does
            mPushUrl = new String(EncryptUtils.decryptBase64AES(bundle.getString("pushUrl").getBytes(), "YOUR_16_BYTE_KEY".getBytes(), "AES/ECB/NoPadding", null)).trim();
        }
        // Resolution, quality and preview mode are set on the config before init receives it
        // below.
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_PASS_THROUGH);
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
        mAlivcLivePusher = new AlivcLivePusher();
        // If init or any listener setup throws, the exception is only printed, and the listeners
        // after the failing call are not set.
        try {
            mAlivcLivePusher.init(getApplicationContext(), mAlivcLivePushConfig);
            mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);
            mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);
            mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);
            mAlivcLivePusher.setLivePushBGMListener(mPushBGMListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //开始推流
        viewModel.isLiveStarted.addOnPropertyChangedCallback(new AlivcStartPushCallback(this));
        //停止推流
        viewModel.isPlaying.addOnPropertyChangedCallback(new AlivcStopPushCallback(this));
        //切换摄像头
        viewModel.isFullScreen.addOnPropertyChangedCallback(new AlivcSwitchCameraCallback(this));
    }

    /**
     * 推流地址加鉴权串；offset 或私钥为空时返回原地址
     */
    final String getAuthString(String offset) {
        if (offset.isEmpty() || mPrivacyKey.isEmpty()) {
            return mPushUrl;
        }
        // offset is a millisecond count added to the current time before conversion to whole
        // seconds; at 5,000 ms with offset "3000", the result is 8,000 ms, which becomes 8 s.
        long time = System.currentTimeMillis() + Integer.valueOf(offset);
        time = time / 1000;
        // With path /app/stream, time 8 and key k, this gives "/app/stream-8-0-0-k", and its
        // DMD5.md5 value becomes authStr.
        String rtmpUrl = String.format(mMd5String, getUri(mPushUrl), time, 0, 0, mPrivacyKey);
        String authStr = DMD5.md5(rtmpUrl);
        String auth = String.format(mAuthString, time, 0, 0, authStr);
        // The result is the original address followed by ?auth_key=8-0-0- and that value.
        return mPushUrl + auth;
    }

    private String getUri(String url) {
        String uriString = url.substring(7);
        if (uriString.isEmpty()) {
            return "";
        } else {
            return uriString.substring(uriString.indexOf("/"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAlivcLivePusher != null) {
            // stopPush and stopPreview sit in separate try blocks so a failure in the first still
            // lets the preview stop.
            try {
                mAlivcLivePusher.stopPush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mAlivcLivePusher.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are cleared after destroy and the field is nulled, so nothing later
            // reaches the released pusher.
            mAlivcLivePusher.destroy();
            mAlivcLivePusher.setLivePushInfoListener(null);
            mAlivcLivePusher.setLivePushErrorListener(null);
            mAlivcLivePusher.setLivePushNetworkListener(null);
            mAlivcLivePusher.setLivePushBGMListener(null);
            mAlivcLivePusher = null;
        }
    }
}
