/*
 * Sends one fixed attendee-suffixed AnalyticsTracker event for each bottom-toolbar or More-menu
 * action, using the context inherited from UmsBaseUser. These are the attendee counterparts of the
 * host, visitor and presenter event names used by the sibling classes.
 */
package com.drabefen.fastmeetingcloud.model.umsuser;

import unnamed.AnalyticsTracker;

public class UmsAttender extends UmsBaseUser {
    @Override
    public void bottomToolbarVideoEvent() {
        AnalyticsTracker.onEvent(context, "cam_attendee");
    }

    @Override
    public void bottomToolbarSpeechEvent() {
        AnalyticsTracker.onEvent(context, "mic_attendee");
    }

    @Override
    public void bottomToolbarShareEvent() {
        AnalyticsTracker.onEvent(context, "share_attendee");
    }

    @Override
    public void bottomToolbarChatEvent() {
        AnalyticsTracker.onEvent(context, "chat_attendee");
    }

    @Override
    public void bottomToolbarUsersEvent() {
        AnalyticsTracker.onEvent(context, "attendees_attendee");
    }

    @Override
    public void bottomToolbarMoreEvent() {
        AnalyticsTracker.onEvent(context, "more_attendee");
    }

    /**
     * The main-speaker entry in the More menu reports as a "presenter" event under the attendee
     * suffix.
     */
    @Override
    public void moreMainSpeakerEvent() {
        AnalyticsTracker.onEvent(context, "more_presenter_attendee");
    }

    @Override
    public void moreMeetingInfoEvent() {
        AnalyticsTracker.onEvent(context, "more_roominfo_attendee");
    }
}
