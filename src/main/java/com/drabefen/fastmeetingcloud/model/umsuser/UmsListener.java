/*
 * Reports toolbar and More-menu actions to AnalyticsTracker with visitor-suffixed event names. The
 * video, speech, share and main-speaker overrides are empty, so those actions record no event for
 * this role.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import unnamed.AnalyticsTracker;

public class UmsListener extends UmsBaseUser {
    @Override
    public void bottomToolbarVideoEvent() {

    }

    @Override
    public void bottomToolbarSpeechEvent() {

    }

    @Override
    public void bottomToolbarShareEvent() {

    }

    @Override
    public void bottomToolbarChatEvent() {
        AnalyticsTracker.onEvent(context, "chat_visitor");
    }

    @Override
    public void bottomToolbarUsersEvent() {
        AnalyticsTracker.onEvent(context, "attendees_visitor");
    }

    @Override
    public void bottomToolbarMoreEvent() {
        AnalyticsTracker.onEvent(context, "more_visitor");
    }

    @Override
    public void moreMainSpeakerEvent() {

    }

    @Override
    public void moreMeetingInfoEvent() {
        AnalyticsTracker.onEvent(context, "more_roominfo_visitor");
    }
}
