/*
 * Settings panel used on the room list. It hides the server row and opens both "about" and
 * feedback as full activities with a custom slide transition. It ignores video-type changes.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.AboutActivity;
import com.drabefen.fastmeetingcloud.activity.FeedbackActivity;

public class RoomListSettingLayout extends SettingLayout {

    public RoomListSettingLayout(Context context) {
        this(context, null);
    }

    public RoomListSettingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setServerVisibility() {
        rlSetServer.setVisibility(GONE);
    }

    @Override
    protected void showAboutView() {
        Intent intent = new Intent(context, AboutActivity.class);
        Bundle bundle = new Bundle();
        // The about screen is told to show its update option here.
        bundle.putBoolean("isUpdateVisible", true);
        intent.putExtras(bundle);
        // The cast in the next line requires the layout's context to be an Activity; any other
        // context throws ClassCastException.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_translate6,
                R.anim.activity_translate5);
    }

    @Override
    protected void showFeedBackView() {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_translate6,
                R.anim.activity_translate5);
    }

    @Override
    protected void receiveVideoTypeChanged(int type) {

    }
}
