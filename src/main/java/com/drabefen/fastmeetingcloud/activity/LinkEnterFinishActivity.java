package com.drabefen.fastmeetingcloud.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that give way when a meeting is entered from a link or another app:
 * LoadingActivity broadcasts "BROADCAST_INTENT_ENTER_MEETING" then, and these screens close.
 */
public abstract class LinkEnterFinishActivity extends AppCompatActivity {

    private BroadcastReceiver enterMeetingReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterMeetingReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("BROADCAST_INTENT_ENTER_MEETING".equals(intent.getAction())) {
                    finish();
                }
            }
        };
        registerReceiver(enterMeetingReceiver, new IntentFilter("BROADCAST_INTENT_ENTER_MEETING"));
    }

    @Override
    protected void onDestroy() {
        if (enterMeetingReceiver != null) {
            unregisterReceiver(enterMeetingReceiver);
            enterMeetingReceiver = null;
        }
        super.onDestroy();
    }
}
