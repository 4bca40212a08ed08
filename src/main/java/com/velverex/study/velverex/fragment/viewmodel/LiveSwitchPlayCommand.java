/*
 * Switches the live player to the URL of a tapped record.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;

import unnamed.ActionNoParam;

class LiveSwitchPlayCommand implements ActionNoParam {

    final LiveRecordItemViewModel owner;

    LiveSwitchPlayCommand(LiveRecordItemViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        // Acts only when the foreground activity is a LiveBroadCastActivity. From any other screen
        // the tap is ignored instead of failing on the cast.
        if (ActivityUtils.getTopActivity() instanceof LiveBroadCastActivity) {
            LiveBroadCastActivity activity = (LiveBroadCastActivity) ActivityUtils.getTopActivity();
            activity.switchPlay(owner.record.getUrl(), true);
        }
    }
}
