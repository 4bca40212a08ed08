/*
 * Relays every broadcast it receives to the default EventBus as a BaseDto with code 106, ignoring
 * calls that arrive without a context or intent.
 */
package com.drabefen.fastmeetingcloud.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;

import org.greenrobot.eventbus.EventBus;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        EventBus.getDefault().post(new BaseDto(106));
    }
}
