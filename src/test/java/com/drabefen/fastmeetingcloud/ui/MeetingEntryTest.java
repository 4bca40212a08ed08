package com.drabefen.fastmeetingcloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.drabefen.fastmeetingcloud.R;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.nativeapi.server.MeetingServer;
import com.drabefen.nativeapi.server.Room;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.server.BackendServer;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The meeting module's main path, from the education app's interactive course into the room and out. */
@RunWith(RobolectricTestRunner.class)
public class MeetingEntryTest extends BackendTest {
    private MeetingServer meeting;

    @Before
    public void setUpMeetingServer() {
        MeetingServer.reset();
        meeting = MeetingServer.at(BackendServer.MEETING_ADDRESS, Long.parseLong(BackendServer.MEETING_PORT));
        meeting.addAccount(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        meeting.addRoom(BackendServer.MEETING_ROOM_ID, "数学互动课堂", null);
    }

    @Test
    public void interactiveCourseOpensTheMeetingRoomAndLeavesIt() throws Exception {
        Intent loading = start(StartTheMiddleTierActivity.class, courseIntent());
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        Intent list = start(LoadingActivity.class, loading);
        assertEquals(RoomListActivity.class.getName(), list.getComponent().getClassName());
        Intent enter = start(RoomListActivity.class, list);
        assertEquals("INTENT_ACTION_ROOM_LIST", enter.getAction());
        assertEquals(BackendServer.MEETING_ROOM_ID, enter.getLongExtra("roomId", 0));
        Intent room = start(LoadingActivity.class, enter);
        assertEquals(MeetingActivity.class.getName(), room.getComponent().getClassName());
        MeetingActivity activity = Robolectric.buildActivity(MeetingActivity.class, room).setup().get();
        idle();
        Room served = meeting.getRoom(BackendServer.MEETING_ROOM_ID);
        assertEquals(BackendServer.TEST_USER, served.getUsers().get(0).strNickName);

        activity.onBackPressed();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.exit));
        idle();
        assertTrue(activity.isFinishing());
        assertTrue(served.getUsers().isEmpty());
    }

    /** The extras of StartMeetingConsumer, from the stand-in's interactive course as the app reads it. */
    private Intent courseIntent() {
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        String user = AppConfig.currentUser.getUserName();
        VideoDetailsBean course = RetrofitClient.getInstance().create(IVideoApi.class)
                .getCourseModule(user, 106, AppConfig.currentUser.getId(), DMD5.doubleMD5(106 + user + AppConfig.keySeed))
                .blockingFirst().getObj();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartTheMiddleTierActivity.class);
        intent.setAction("intent_account_password_roomid");
        Bundle bundle = new Bundle();
        bundle.putString("userName", user);
        bundle.putString("userPwd", BackendServer.TEST_PASSWORD);
        bundle.putString("roomId", String.valueOf(course.getInteract().getRoomId()));
        bundle.putString("svrPort", course.getInteract().getMcuPort());
        bundle.putString("svrAddress", course.getInteract().getMcuAddress());
        return intent.putExtras(bundle);
    }

    /** Starts the activity with the intent, runs the main looper (and its clock) until it starts another; at most 10 s. */
    private static Intent start(Class<? extends Activity> type, Intent intent) throws Exception {
        Robolectric.buildActivity(type, intent).setup();
        long end = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        return next;
    }

    /** Clicks the button with the given text under the view. */
    private static boolean click(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
