/*
 * Robolectric tests that drive the meeting activity from InMeetingTest through network changes and
 * a server shutdown, then check which dialog is latest and showing and which events reach the
 * EventBus. network() sets the active network on the shadowed ConnectivityManager and broadcasts
 * CONNECTIVITY_ACTION, so the activity sees the change as it would from the system. connected()
 * builds the NetworkInfo that network() installs. The video test registers a ReceiveEvents
 * subscriber only after the mobile tip has been answered, and unregisters it in finally, so the
 * list holds only events from the later network changes.
 */
package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.view.MobileNetDialog;
import com.drabefen.fastmeetingcloud.view.NetworkDisableDialog;
import com.drabefen.nativeapi.server.Session;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The network tips of the meeting, fed by the system's connectivity broadcast. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTipsTest extends InMeetingTest {

    /** Makes info the active network (null: none) and sends the broadcast as the system does. */
    private void network(NetworkInfo info) {
        // The active network is set on the application's ConnectivityManager before the broadcast
        // goes out, so a receiver that queries it on receipt reads the new value.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /**
     * Builds a NetworkInfo of the given ConnectivityManager type that is connected and available,
     * with subtype 0.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void switchingToMobileDataShowsTheMobileNetTip() {
        network(connected(ConnectivityManager.TYPE_WIFI));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Wifi must not leave a showing MobileNetDialog; a null latest dialog, or a dialog of
        // another kind, passes.
        assertTrue(!(latest instanceof MobileNetDialog) || !latest.isShowing());

        network(connected(ConnectivityManager.TYPE_MOBILE));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof MobileNetDialog && tip.isShowing());
    }

    /** Receiving video is switched on again when wifi comes back after the network was lost. */
    @Test
    public void wifiBackAfterTheNetworkWasLostResumesReceivingVideo() {
        network(connected(ConnectivityManager.TYPE_MOBILE));
        // The mobile tip is accepted through its continue view before listening starts, so the
        // events counted come only from losing the network and getting wifi back.
        ShadowDialog.getLatestDialog().findViewById(com.drabefen.fastmeetingcloud.R.id.continue_textview).performClick();
        ReceiveEvents events = new ReceiveEvents();
        EventBus.getDefault().register(events);
        try {
            network(null);
            // Losing the network posts no type-108 event; wifi coming back posts exactly one, and
            // it carries true.
            assertTrue(events.received.isEmpty());
            network(connected(ConnectivityManager.TYPE_WIFI));
            assertEquals(1, events.received.size());
            assertTrue(events.received.get(0));
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    /** The meeting server going away closes the session: the no-network dialog shows, its exit leaves the room. */
    @Test
    public void serverGoneShowsTheNoNetworkDialogWhoseExitLeavesTheRoom() {
        meetingServer.stop();
        idle();
        Dialog lost = ShadowDialog.getLatestDialog();
        assertTrue(lost instanceof NetworkDisableDialog && lost.isShowing());
        ((android.view.View) ReflectionHelpers.getField(lost, "rightButton")).performClick();
        idle();
        assertFalse(lost.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(Session.get().getRoom());
    }

    /**
     * Collects the boolean value of each BaseDto of type 108 posted on the default EventBus while
     * it is registered; all other types are ignored.
     */
    public static class ReceiveEvents {
        final List<Boolean> received = new ArrayList<>();

        @Subscribe
        public void onEvent(BaseDto dto) {
            if (dto.getType() == 108) {
                received.add(dto.getBoolValue());
            }
        }
    }
}
