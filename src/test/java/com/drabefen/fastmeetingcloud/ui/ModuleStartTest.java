package com.drabefen.fastmeetingcloud.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.GuideActivity;
import com.drabefen.fastmeetingcloud.activity.JoinMeetingActivity;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.activity.ServerSettingActivity;
import com.drabefen.nativeapi.server.MeetingServer;
import com.velverex.study.velverex.BackendTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;
import com.drabefen.fastmeetingcloud.activity.AboutActivity;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The module's own start: StartTheMiddleTierActivity without extras opens its intro, the intro the
 * join form; the meeting server is typed in ServerSettingActivity; joining by room number enters
 * the room of the SDK stand-in, or is refused for a room that does not exist.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ModuleStartTest extends BackendTest {
    /**
     * One fixed port shared by the rooms, the address typed into ServerSettingActivity, the cached
     * port in the about test and the link's srv parameter, so every path reaches the rooms
     * registered at this address.
     */
    private static final int PORT = 41090;

    @After
    public void dropMeetingServer() {
        // The same reset also opens each test, so each test starts from it whether or not the
        // previous test's cleanup ran.
        MeetingServer.reset();
    }

    @Test
    public void introThenJoinByRoomNumberOnTheTypedServer() throws Exception {
        MeetingServer.reset();
        // Room 20001 is the only room here, so the later join to 99999 has nothing to find.
        MeetingServer.at("127.0.0.1", PORT).addRoom(20001, "Physics", null);

        // A bare intent with no extras, which the class comment ties to the intro path; the next
        // started activity must therefore be GuideActivity.
        Robolectric.buildActivity(StartTheMiddleTierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartTheMiddleTierActivity.class)).setup();
        // nextStarted pops the application's started-activity queue, so each assertion consumes
        // its intent and the order of these checks matters.
        assertEquals(GuideActivity.class.getName(), nextStarted());
        // The guide is built fresh rather than from the popped intent; its pages come from the
        // private guideViews list.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        List<View> pages = ReflectionHelpers.getField(guide, "guideViews");
        // The enter button is looked up only on the last page, index size() - 1, so with three
        // pages it is page 2.
        pages.get(pages.size() - 1).findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(JoinMeetingActivity.class.getName(), nextStarted());

        ServerSettingActivity setting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        // The switch is checked before save, so the typed address and port below are the ones
        // saved.
        ReflectionHelpers.<CheckBox>getField(setting, "serverSwitch").setChecked(true);
        ReflectionHelpers.<EditText>getField(setting, "addressEditText").setText("127.0.0.1");
        ReflectionHelpers.<EditText>getField(setting, "portEditText").setText(String.valueOf(PORT));
        ReflectionHelpers.<View>getField(setting, "saveButton").performClick();
        // A finishing screen after save shows the input was accepted.
        assertTrue(setting.isFinishing());

        // Built fresh, so it reads whatever server setting the save above stored.
        JoinMeetingActivity join = Robolectric.buildActivity(JoinMeetingActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.meeting_room_number_edittext)).setText("99999");
        ((EditText) join.findViewById(R.id.nick_name_edittext)).setText("carol");
        // 99999 is not registered, so the expected path is join form, then LoadingActivity, then a
        // toast saying no result.
        join.findViewById(R.id.btn_join_meeting).performClick();
        Intent toLoading = org.robolectric.Shadows.shadowOf(join).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), toLoading.getComponent().getClassName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, toLoading).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The text is read from the toast's own view by id toast_message rather than from the
        // shadow's toast text.
        android.widget.TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message);
        assertEquals(join.getString(R.string.noSearchResult), shown.getText().toString());

        ((EditText) join.findViewById(R.id.meeting_room_number_edittext)).setText("20001");
        // the join button drops a second click within its no-repeat interval
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        // The same join screen is reused; only the room number changed, so the nickname typed
        // earlier is sent again.
        join.findViewById(R.id.btn_join_meeting).performClick();
        toLoading = org.robolectric.Shadows.shadowOf(join).getNextStartedActivity();
        loading = Robolectric.buildActivity(LoadingActivity.class, toLoading).setup().get();
        // loading is reassigned above, so the lambda needs this effectively final copy.
        LoadingActivity entering = loading;
        // peek waits without consuming, so the getNextStartedActivity call below still finds the
        // MeetingActivity intent.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(entering).peekNextStartedActivity() != null);
        assertEquals(MeetingActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        // Index 0 is the user this join added, since the room was registered with no users after
        // the reset.
        assertEquals("carol", MeetingServer.at("127.0.0.1", PORT).getRoom(20001).getUsers().get(0).strNickName);
    }

    @Test
    public void aboutChecksForUpdatesRequiredOrOptional() throws Exception {
        MeetingServer.reset();
        // The address and port are written into ConfDataContainer's login caches instead of
        // through ServerSettingActivity: each value is fetched, its set flag raised, and the value
        // stored back.
        com.drabefen.nativeapi.adaptor.LoginParam p = ConfDataContainer.getInstance().getLoginInfoFromCache();
        p.setServerAddr = true;
        p.lastServerAddr = "127.0.0.1";
        ConfDataContainer.getInstance().setLoginInfoToCache(p);
        com.drabefen.nativeapi.adaptor.NetworkParam n = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        n.setServerPort = true;
        n.serverPort = PORT;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(n);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // With no latest client registered, the check ends in a tip dialog whose tv_tip reads
        // noNeedUpdate.
        about.findViewById(R.id.rl_check_upgrade).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip) != null);
        assertEquals(about.getString(R.string.noNeedUpdate),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());

        // A higher version with required=false makes the update optional, so the dialog's second
        // button reads updateLater.
        MeetingServer.at("127.0.0.1", PORT).setLatestClient("999.0", false, "http://127.0.0.1/new.apk");
        about.findViewById(R.id.rl_check_upgrade).performClick();
        idleUntil(() -> latestUpdateDialog() != null);
        assertEquals(about.getString(R.string.updateLater),
                ((TextView) latestUpdateDialog().findViewById(R.id.btn_update_later)).getText().toString());
        // Dismissing matters because latestUpdateDialog requires isShowing; otherwise the next
        // wait would succeed on this old dialog.
        latestUpdateDialog().dismiss();

        // required=true turns the same button into update_quit.
        MeetingServer.at("127.0.0.1", PORT).setLatestClient("999.0", true, "http://127.0.0.1/new.apk");
        about.findViewById(R.id.rl_check_upgrade).performClick();
        idleUntil(() -> latestUpdateDialog() != null && latestUpdateDialog().isShowing());
        assertEquals(about.getString(R.string.update_quit),
                ((TextView) latestUpdateDialog().findViewById(R.id.btn_update_later)).getText().toString());
    }

    private static android.app.Dialog latestUpdateDialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only if it has btn_update_later and is showing, so the tip
        // dialog from the first check never counts.
        return d != null && d.findViewById(R.id.btn_update_later) != null && d.isShowing() ? d : null;
    }

    @Test
    public void meetingLinkEntersItsRoomOnItsServer() throws Exception {
        MeetingServer.reset();
        MeetingServer.at("127.0.0.1", PORT).addRoom(20002, "Chemistry", null);
        // The query carries srv as host:port, roomid and user, with no room password since room
        // 20002 has none.
        Intent link = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://meeting.invalid/join?srv=127.0.0.1:" + PORT + "&roomid=20002&user=dave"));
        // a browser hands the link to whatever the manifest's filters name
        android.content.pm.ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link.addCategory(Intent.CATEGORY_BROWSABLE), 0).activityInfo;
        // Checks that the manifest's filters route a browsable link to StartTheMiddleTierActivity.
        assertEquals(StartTheMiddleTierActivity.class.getName(), target.name);
        // The resolved component is set explicitly because buildActivity uses the intent exactly
        // as given.
        link.setClassName(target.packageName, target.name);
        StartTheMiddleTierActivity start = Robolectric.buildActivity(StartTheMiddleTierActivity.class, link).setup().get();
        // Unlike the bare launch, the link goes straight to LoadingActivity without the intro.
        Intent toLoading = org.robolectric.Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), toLoading.getComponent().getClassName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, toLoading).setup().get();
        idleUntil(() -> org.robolectric.Shadows.shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(MeetingActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        // The link's user parameter becomes the first user of its room.
        assertEquals("dave", MeetingServer.at("127.0.0.1", PORT).getRoom(20002).getUsers().get(0).strNickName);
    }

    @Test
    public void meetingLinkWithAWrongRoomPasswordAsksForIt() throws Exception {
        MeetingServer.reset();
        // Room 20003 has a password, and the link below sends a different one.
        MeetingServer.at("127.0.0.1", PORT).addRoom(20003, "Biology", "secret");
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://meeting.invalid/join?srv=127.0.0.1:" + PORT + "&roomid=20003&user=erin&roompwd=wrong"));
        // The class is set directly here; manifest routing is already covered by the previous
        // test.
        link.setClass(RuntimeEnvironment.getApplication(), StartTheMiddleTierActivity.class);
        StartTheMiddleTierActivity start = Robolectric.buildActivity(StartTheMiddleTierActivity.class, link).setup().get();
        // the entry's connection (MeetingServer.at) waits until the screen is up, and then due tasks
        // run one at a time: resending the link's password for ever would keep idle() busy
        synchronized (MeetingServer.class) {
            Robolectric.buildActivity(LoadingActivity.class, org.robolectric.Shadows.shadowOf(start).getNextStartedActivity()).setup();
        }
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        // Runs at most one due task per pass and sleeps 2 ms, for up to 2000 passes (about 4 s or
        // more), stopping once any dialog exists; tasks scheduled later than the current uptime
        // are left waiting.
        for (int i = 0; i < 2000 && ShadowDialog.getLatestDialog() == null; i++) {
            if (main.getNextScheduledTaskTime().toMillis() <= android.os.SystemClock.uptimeMillis()) main.runOneTask();
            Thread.sleep(2);
        }
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        // The dialog must be showing, not merely created.
        assertTrue(asked != null && asked.isShowing());
        // String.valueOf turns a missing error into the text "null", which then fails against
        // passwordError instead of throwing.
        assertEquals(start.getString(R.string.passwordError), String.valueOf(
                ((android.support.design.widget.TextInputLayout) asked.findViewById(R.id.til_room_password)).getError()));
    }
}
