package com.drabefen.fastmeetingcloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.util.NetUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by MeetingActivity for ConnectivityManager.CONNECTIVITY_ACTION: posts BaseDto(104)
 * with the new network type (NetUtils.getNetType()) for ConnectStatePresenterImpl and
 * ShareScreenPresenterImpl.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new BaseDto(104, NetUtils.getNetType()));
    }
}
