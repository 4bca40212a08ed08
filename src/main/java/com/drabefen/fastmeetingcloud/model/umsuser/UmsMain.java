/*
 * Reports each bottom-toolbar and More-menu action to AnalyticsTracker with a fixed
 * presenter-suffixed event name and the inherited context.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import unnamed.AnalyticsTracker;

public class UmsMain extends UmsBaseUser {
    @Override
    public void bottomToolbarVideoEvent() {
        AnalyticsTracker.onEvent(context, "cam_presenter");
    }

    @Override
    public void bottomToolbarSpeechEvent() {
        AnalyticsTracker.onEvent(context, "mic_presenter");
    }

    @Override
    public void bottomToolbarShareEvent() {
        AnalyticsTracker.onEvent(context, "share_presenter");
    }

    @Override
    public void bottomToolbarChatEvent() {
        AnalyticsTracker.onEvent(context, "chat_presenter");
    }

    @Override
    public void bottomToolbarUsersEvent() {
        AnalyticsTracker.onEvent(context, "attendees_presenter");
    }

    @Override
    public void bottomToolbarMoreEvent() {
        // The More-toolbar event shares its "more_presenter" prefix with the menu event names
        // below, so the full string tells them apart.
        AnalyticsTracker.onEvent(context, "more_presenter");
    }

    @Override
    public void moreMainSpeakerEvent() {
        AnalyticsTracker.onEvent(context, "more_presenter_presenter");
    }

    @Override
    public void moreMeetingInfoEvent() {
        AnalyticsTracker.onEvent(context, "more_roominfo_presenter");
    }
}
