/*
 * Base for the meeting tests. Before each test it resets a MeetingServer on loopback, gives it one
 * account and one room, and writes the address, port, credentials and room into the cached login
 * settings. It then runs StartupRoomConfState until it reports a result and requires OK. Only
 * after that is MeetingActivity built and the main looper drained, so subclasses start with both
 * the activity and the room ready. Afterwards the activity is paused, stopped and destroyed, the
 * session leaves the room and the server is reset.
 */
package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;
import com.drabefen.nativeapi.server.MeetingServer;
import com.drabefen.nativeapi.server.Room;
import com.drabefen.nativeapi.server.Session;
import com.velverex.study.velverex.BackendTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the in-meeting tests: a meeting server of the SDK stand-in on this machine with one
 * account and one room, entered through StartupRoomConfState, then MeetingActivity started as
 * LoadingActivity starts it. The module's HTTP client reads the trust manager out of the platform's
 * SSL factory as on a phone: the JDK's provider (opened in the surefire argLine) takes the place of
 * the phone's one.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class InMeetingTest extends BackendTest {
    /**
     * Used both to start the server and as the cached network port; the two must match for the
     * startup to reach the server.
     */
    protected static final long PORT = 41089;
    protected static final long ROOM_ID = 1001;
    protected MeetingServer meetingServer;
    protected Room room;
    protected ActivityController<MeetingActivity> controller;
    protected MeetingActivity activity;

    @Before
    public void enterRoom() throws Exception {
        // Reset first so this test does not start from whatever an earlier test left on the
        // server.
        MeetingServer.reset();
        meetingServer = MeetingServer.at("127.0.0.1", PORT);
        meetingServer.addAccount("alice", "secret");
        room = meetingServer.addRoom(ROOM_ID, "Maths", null);
        // Read-modify-write of the cached login info: each value is paired with the set flag
        // beside it, then the object is written back.
        LoginParam p = ConfDataContainer.getInstance().getLoginInfoFromCache();
        p.setServerAddr = true;
        p.lastServerAddr = "127.0.0.1";
        p.lastUserName = "alice";
        p.userPassword = "secret";
        p.userLoginType = 1;
        p.loginRoomID = ROOM_ID;
        ConfDataContainer.getInstance().setLoginInfoToCache(p);
        NetworkParam n = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        n.setServerPort = true;
        n.serverPort = PORT;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(n);
        ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(ROOM_ID, String.valueOf(ROOM_ID));
        // -1 means no result yet; a one-element array lets the anonymous callback write it, and
        // only onActionResult is watched.
        final int[] result = {-1};
        StartupRoomConfState startup = new StartupRoomConfState();
        startup.initAction(new StartupRoomConfStateNotify() {
            public void onState(int state) { }
            public void onNeedUpdate(boolean must, String version, String[] urls) { }
            public void inputRoomPassword(String password) { }
            public void onActionResult(int code) { result[0] = code; }
            public void onSessionCreateFailed() { }
            public void onSessionClosed() { }
            public void onUserCancel() { }
        });
        startup.startupMeetingRoom();
        idleUntil(() -> result[0] != -1);
        // The other callbacks are ignored, so a failed startup shows up here as a code other than
        // OK.
        assertEquals(MeetingServer.OK, result[0]);
        GlobalData.setIsMeetingEnter(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetingActivity.class);
        intent.putExtra("roomLoginType", 0);
        // setup takes the activity through create, start and resume with the same kind of intent
        // the real start path builds.
        controller = Robolectric.buildActivity(MeetingActivity.class, intent).setup();
        activity = controller.get();
        // Drains what the activity and server posted during setup, so tests begin from a settled
        // screen.
        idle();
    }

    @After
    public void leaveRoom() {
        // The controller is null when enterRoom failed before building the activity; the room is
        // still left and the server reset.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Session.get().leaveRoom();
        MeetingServer.reset();
    }

    /** Runs what the stand-in posted to the main looper. */
    protected static void idle() {
        // idle runs only tasks already due; delayed ones need idleFor, as the video ball test
        // uses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected long localUserId() {
        return Session.get().getLocalUser().userID;
    }
}
