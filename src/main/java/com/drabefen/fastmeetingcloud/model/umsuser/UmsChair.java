/*
 * Reports each bottom-toolbar and More-menu action to AnalyticsTracker with a fixed host-suffixed
 * event name and the inherited context. Every override sends exactly one event and has no other
 * effect.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import unnamed.AnalyticsTracker;

public class UmsChair extends UmsBaseUser {
    @Override
    public void bottomToolbarVideoEvent() {
        AnalyticsTracker.onEvent(context, "cam_host");
    }

    @Override
    public void bottomToolbarSpeechEvent() {
        AnalyticsTracker.onEvent(context, "mic_host");
    }

    @Override
    public void bottomToolbarShareEvent() {
        AnalyticsTracker.onEvent(context, "share_host");
    }

    @Override
    public void bottomToolbarChatEvent() {
        AnalyticsTracker.onEvent(context, "chat_host");
    }

    @Override
    public void bottomToolbarUsersEvent() {
        AnalyticsTracker.onEvent(context, "attendees_host");
    }

    @Override
    public void bottomToolbarMoreEvent() {
        AnalyticsTracker.onEvent(context, "more_host");
    }

    /**
     * The main-speaker menu action is named "more_presenter" plus the host suffix.
     */
    @Override
    public void moreMainSpeakerEvent() {
        AnalyticsTracker.onEvent(context, "more_presenter_host");
    }

    @Override
    public void moreMeetingInfoEvent() {
        AnalyticsTracker.onEvent(context, "more_roominfo_host");
    }
}
