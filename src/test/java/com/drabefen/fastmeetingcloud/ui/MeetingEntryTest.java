/*
 * Robolectric tests that walk the meeting module's entry screens against a MeetingServer and the
 * BackendTest backend: course login through StartTheMiddleTierActivity and LoadingActivity, the
 * room list, search, joining by number, room passwords and leaving. The tests move from screen to
 * screen by building an activity with an intent and taking the next started intent from the
 * application shadow, which start() wraps. run() keeps the main looper and its clock moving until
 * a condition holds or 10 seconds pass, so results that arrive later are waited for.
 * setUpMeetingServer() runs before each test and gives the server one account and three rooms,
 * with 20003 password-protected, so room counts start at 3.
 */
package com.drabefen.fastmeetingcloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.app.Dialog;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;

import com.drabefen.fastmeetingcloud.activity.JoinRoomActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.activity.SearchActivity;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.manager.model.UserModel;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.server.MeetingServer;
import com.drabefen.nativeapi.server.Room;
import com.drabefen.nativeapi.server.Session;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/** The meeting module's main path, from the education app's interactive course into the room and out. */
@RunWith(RobolectricTestRunner.class)
public class MeetingEntryTest extends BackendTest {
    /**
     * Built fresh in setUpMeetingServer(); tests add rooms to it and read each room's users.
     */
    private MeetingServer meeting;

    @Before
    public void setUpMeetingServer() {
        MeetingServer.reset();
        meeting = MeetingServer.at(BackendServer.MEETING_ADDRESS, Long.parseLong(BackendServer.MEETING_PORT));
        meeting.addAccount(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        // Three rooms go into the list: the course's room, 20002 and 20003, and only 20003 has a
        // password.
        meeting.addRoom(BackendServer.MEETING_ROOM_ID, "数学互动课堂", null);
        meeting.addRoom(20002, "English corner", null);
        meeting.addRoom(20003, "Teachers only", "secret");
        // GlobalData.roomId is a static field, so it is set to 0 before each test rather than kept
        // from an earlier one.
        GlobalData.roomId = 0;
    }

    @Test
    public void interactiveCourseOpensTheMeetingRoomAndLeavesIt() throws Exception {
        // Each step builds the activity with the intent the previous step started and checks where
        // it leads: course start to LoadingActivity, then RoomListActivity, then an
        // INTENT_ACTION_ROOM_LIST entry for the course room, then MeetingActivity.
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
        // Waits until a local user exists and audio is unmuted before the server room's users are
        // checked.
        run(() -> UserModel.getInstance().getLocalUser() != null && !ConfDataContainer.getInstance().isAudioMute());
        Room served = meeting.getRoom(BackendServer.MEETING_ROOM_ID);
        assertEquals(BackendServer.TEST_USER, served.getUsers().get(0).strNickName);
        assertEquals(BackendServer.TEST_USER, UserModel.getInstance().getLocalUser().getNickName());
        assertFalse(ConfDataContainer.getInstance().isAudioMute());

        // Back asks first; clicking the button labelled R.string.exit in the dialog's decor view
        // must finish the activity and empty the server room.
        activity.onBackPressed();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.exit)));
        run(() -> activity.isFinishing() && served.getUsers().isEmpty());
        assertTrue(activity.isFinishing());
        assertTrue(served.getUsers().isEmpty());
    }

    @Test
    public void interactiveCourseWithoutNetworkSaysSoAndCloses() throws Exception {
        Intent course = courseIntent();
        // With no active network, the course start shows the netError toast and finishes.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        StartTheMiddleTierActivity start = Robolectric.buildActivity(StartTheMiddleTierActivity.class, course).setup().get();
        assertEquals(start.getString(R.string.netError), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        assertTrue(start.isFinishing());
    }

    @Test
    public void roomListShowsTheServersRoomsRefreshesEntersAndAsksToLeave() throws Exception {
        meeting.setLatestClient("99.0", false, "http://127.0.0.1/update.apk");
        RoomListActivity list = Robolectric.buildActivity(RoomListActivity.class, login(BackendServer.TEST_PASSWORD)).setup().get();
        ListView rooms = list.findViewById(R.id.lv_room_list);
        // Row counts subtract the header views from the adapter's count; the three rooms from
        // setup must appear.
        run(() -> rooms.getAdapter().getCount() - rooms.getHeaderViewsCount() == 3);
        assertEquals(3, rooms.getAdapter().getCount() - rooms.getHeaderViewsCount());

        // A room added while the setting tab is checked is listed once the meeting tab is checked
        // again, giving 4 rows.
        meeting.addRoom(20004, "Parents", null);
        ((RadioButton) list.findViewById(R.id.rb_setting)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(list.getString(R.string.setting), ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        ((RadioButton) list.findViewById(R.id.rb_meeting)).setChecked(true);
        run(() -> rooms.getAdapter().getCount() - rooms.getHeaderViewsCount() == 4);
        assertEquals(4, rooms.getAdapter().getCount() - rooms.getHeaderViewsCount());

        meeting.addRoom(20005, "Pulled in", null);
        // SwipeRefreshLayout keeps its refresh listener in the field mListener; calling onRefresh
        // on it acts as a pull, after which the fifth room is listed.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(list.findViewById(R.id.srl_room_list))).onRefresh();
        run(() -> rooms.getAdapter().getCount() - rooms.getHeaderViewsCount() == 5);
        assertEquals(5, rooms.getAdapter().getCount() - rooms.getHeaderViewsCount());

        // The position is the header count plus English corner's index in RoomListManager's list,
        // so headers do not shift the target; the started intent must carry
        // INTENT_ACTION_ROOM_LIST and roomId 20002.
        int row = rooms.getHeaderViewsCount() + RoomListManager.getRoomList().indexOf(find("English corner"));
        rooms.performItemClick(null, row, 0);
        Intent enter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("INTENT_ACTION_ROOM_LIST", enter.getAction());
        assertEquals(20002, enter.getLongExtra("roomId", 0));

        // The first back key only opens the exit dialog; the list finishes and the session logs
        // out once exit is clicked.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(list.isFinishing());
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.exit)));
        run(list::isFinishing);
        assertTrue(list.isFinishing());
        assertFalse(Session.get().isLoggedIn());
    }

    @Test
    public void searchFiltersTheListAndJoinEntersByRoomNumberAndNickname() throws Exception {
        Robolectric.buildActivity(RoomListActivity.class, login(BackendServer.TEST_PASSWORD)).setup();
        // Waits until RoomListManager holds the three rooms before search starts.
        run(() -> RoomListManager.getRoomList().size() == 3);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edtTxt_search)).setText("ENGLISH");
        // The query ENGLISH, in capitals, must find exactly one room, English corner, and its
        // click must start an INTENT_ACTION_SEARCH_ROOM entry for 20002.
        search.findViewById(R.id.btn_search).performClick();
        ListView found = search.findViewById(R.id.lv_room_list);
        run(() -> found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        Intent enter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("INTENT_ACTION_SEARCH_ROOM", enter.getAction());
        assertEquals(20002, enter.getLongExtra("roomId", 0));

        // Joining 20002 by number as Guest Li goes through LoadingActivity to MeetingActivity, and
        // the server room lists that nickname.
        Intent loading = joinRoom("20002", "Guest Li");
        assertEquals(MeetingActivity.class.getName(), start(LoadingActivity.class, loading).getComponent().getClassName());
        assertEquals("Guest Li", meeting.getRoom(20002).getUsers().get(0).strNickName);
    }

    @Test
    public void wrongRoomPasswordAsksAgainAndTheRightOneEnters() throws Exception {
        login(BackendServer.TEST_PASSWORD);
        Intent enter = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .setAction("INTENT_ACTION_ROOM_LIST").putExtra("roomId", 20003L).putExtra("roomNodeId", "20003");
        // Entering password room 20003 shows a dialog; a wrong password replaces it with a new,
        // showing dialog whose password layout shows passwordError, and nobody has joined yet.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, enter).setup().get();
        run(() -> ShadowDialog.getLatestDialog() != null);
        Dialog first = ShadowDialog.getLatestDialog();
        password(first, "wrong");
        run(() -> ShadowDialog.getLatestDialog() != first);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals(loading.getString(R.string.passwordError),
                String.valueOf(((TextInputLayout) again.findViewById(R.id.til_room_password)).getError()));
        assertTrue(meeting.getRoom(20003).getUsers().isEmpty());
        password(again, "secret");
        // start(null, null) builds nothing and only waits for the running LoadingActivity to start
        // MeetingActivity; the room then has one user.
        assertEquals(MeetingActivity.class.getName(), start(null, null).getComponent().getClassName());
        assertEquals(1, meeting.getRoom(20003).getUsers().size());
    }

    @Test
    public void roomThatDoesNotExistIsToldAndClosed() throws Exception {
        // Room 99999 is not on the server, so loading finishes with the noSearchResult toast.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, joinRoom("99999", "Guest Li")).setup().get();
        run(loading::isFinishing);
        assertTrue(loading.isFinishing());
        assertEquals(loading.getString(R.string.noSearchResult), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
    }

    @Test
    public void refusedLoginClosesWithItsCodeAndBackCancelsAnEntry() throws Exception {
        // A wrong account password starts no next activity: login() checks result code 8449 and
        // returns null, and the session stays logged out.
        assertNull(login("wrong"));
        assertFalse(Session.get().isLoggedIn());

        login(BackendServer.TEST_PASSWORD);
        Intent enter = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .setAction("INTENT_ACTION_ROOM_LIST").putExtra("roomId", 20003L);
        // This entry carries no roomNodeId extra; the password dialog for room 20003 must still
        // show.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, enter).setup().get();
        run(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back while the dialog shows sets the loading text to cancel_login_tip; loading then
        // finishes without starting another activity or adding anyone to the room.
        loading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(loading.getString(R.string.cancel_login_tip), ((TextView) loading.findViewById(R.id.tv_loading)).getText().toString());
        run(loading::isFinishing);
        assertTrue(loading.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(meeting.getRoom(20003).getUsers().isEmpty());
    }

    /** Logs in through StartTheMiddleTierActivity and LoadingActivity; the RoomListActivity intent, or null. */
    private Intent login(String password) throws Exception {
        // The course extras are reused under action intent_account_password, with the given
        // password and without roomId, so only the login runs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartTheMiddleTierActivity.class)
                .setAction("intent_account_password").putExtras(courseIntent());
        intent.putExtra("userPwd", password).removeExtra("roomId");
        Intent loading = start(StartTheMiddleTierActivity.class, intent);
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();
        // Once loading finishes, a started intent means the login passed; none means it was
        // refused, and then the activity must be finishing with result code 8449.
        run(activity::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            assertTrue(activity.isFinishing());
            assertEquals(8449, shadowOf(activity).getResultCode());
        }
        return next;
    }

    /** JoinRoomActivity as RoomListActivity opens it: types the room number and nickname and joins. */
    private Intent joinRoom(String roomNumber, String nickname) throws Exception {
        // Builds JoinRoomActivity without an intent, fills in the room number and nickname, and
        // clicks join; the activity must finish, and the intent it started is returned.
        JoinRoomActivity join = Robolectric.buildActivity(JoinRoomActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.edtTxt_room_id)).setText(roomNumber);
        ((EditText) join.findViewById(R.id.nick_name_edittext)).setText(nickname);
        join.findViewById(R.id.btn_join_meeting).performClick();
        assertTrue(join.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void password(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.edtTxt_room_password)).setText(password);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Linear search by exact room name in RoomListManager's list; returns null when no room has
     * that name.
     */
    private static MeetingRoomInfo find(String name) {
        for (MeetingRoomInfo room : RoomListManager.getRoomList()) {
            if (name.equals(room.getRoomName())) {
                return room;
            }
        }
        return null;
    }

    /** The extras of StartMeetingConsumer, from the stand-in's interactive course as the app reads it. */
    private Intent courseIntent() {
        // Signs in to the backend with the test account, then reads course module 106 for that
        // user through IVideoApi; the last argument is DMD5.doubleMD5 of the string "106" + user
        // name + AppConfig.keySeed, and blockingFirst waits for the reply.
        signIn(BackendServer.TEST_USER, BackendServer.TEST_PASSWORD);
        String user = AppConfig.currentUser.getUserName();
        VideoDetailsBean course = RetrofitClient.getInstance().create(IVideoApi.class)
                .getCourseModule(user, 106, AppConfig.currentUser.getId(), DMD5.doubleMD5(106 + user + AppConfig.keySeed))
                .blockingFirst().getObj();
        // Action intent_account_password_roomid carries the user name, password, and the course's
        // interactive room id, MCU port and MCU address, all as strings.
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
        // A null type skips building, so the caller can wait for an activity that is already
        // running to start the next one.
        if (type != null) {
            Robolectric.buildActivity(type, intent).setup();
        }
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so the lambda keeps what
        // it read in the one-element array instead of reading it twice.
        run(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the button with the given text under the view. */
    private static boolean click(View view, String text) {
        // Depth-first search of the view tree: the first Button whose text equals text is clicked
        // and its performClick result returned; returns false if no Button matches.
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

    /** Runs the main looper (and its clock) until the condition holds; at most 10 s. */
    private static void run(Callable<Boolean> condition) throws Exception {
        // The condition is checked first, so one already true returns at once; each pass moves the
        // looper clock 50 ms and sleeps 5 ms to let other threads run; after 10 s of wall time it
        // returns silently, leaving the caller's assertion to fail.
        for (long end = System.currentTimeMillis() + 10000; !condition.call() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
