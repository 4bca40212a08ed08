/*
 * Robolectric tests that drive the real activities by clicking their views, wait with idleUntil
 * for asynchronous requests, and follow each activity start by building the next activity from the
 * intent that was queued. Assertions check the screens and also what the server recorded through
 * server.cloud and MeetingServer. Before each test the base URL preference is written; after it,
 * the static session state is cleared, so each test starts without a login. Meeting-server
 * scenarios first call useMeetingServer so the cached login parameters point at the server
 * registered on PORT; cloud scenarios first log in through cloudLogin.
 */
package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.MyRoomListManager;
import com.drabefen.fastmeetingcloud.fragment.RoomListFragment;
import com.drabefen.fastmeetingcloud.ui.StartTheMiddleTierActivity;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.NetworkParam;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.server.MeetingServer;
import com.velverex.study.velverex.BackendTest;
import com.velverex.study.velverex.server.CloudRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * The cloud account screens against the backend stand-in, whose address is ServerConfig's base URL
 * setting: register by phone and verification code, QQ login of an unbound account leading to
 * binding, room details and editing, the cloud account's room list and room creation, and account
 * login on the meeting server.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CloudAccountTest extends BackendTest {
    /**
     * Used both to register the meeting server and to write the cached network port, so the two
     * always agree.
     */
    private static final int PORT = 41091;

    @Before
    public void pointServerConfigAtTheStandIn() {
        // commit writes synchronously, so ServerConfig sees server.baseUrl() as its base URL
        // before the test clicks anything.
        ServerConfig.initSharePreference(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("server_config", 0).edit()
                .putString("base_url", server.baseUrl()).commit();
    }

    @After
    public void forgetCloudSession() {
        // These classes hold static state that outlives any activity, so a login, binding or room
        // list left here would leak into the next test.
        GlobalData.setHttpLoginInfo(null);
        ReflectionHelpers.setStaticField(GlobalData.class, "currentUserInfo", null);
        GlobalData.setBindingLoginResponse(null);
        MyRoomListManager.clearAll();
        MeetingServer.reset();
        // ServerConfig keeps the preferences of this test's application in a static field
        ReflectionHelpers.setStaticField(ServerConfig.class, "preferences", null);
    }

    /**
     * Waits until some activity start is queued on the application, checks its class, then removes
     * that intent from the queue and builds the target from it with setup(), which runs it through
     * create, start and resume.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void registerRefusesAWrongVerificationCodeAndAcceptsTheSentOne() throws Exception {
        String phone = "13911112222";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edtTxt_phone_number)).setText(phone);
        register.findViewById(R.id.btn_get_password).performClick();
        // The code exists on the server only after the asynchronous request arrives, so the test
        // waits for it before reading it.
        idleUntil(() -> server.cloud.code(phone) != null);
        String code = server.cloud.code(phone);

        ((EditText) register.findViewById(R.id.edtTxt_password)).setText(code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.btn_register).performClick();
        TextInputLayout til = register.findViewById(R.id.til_password);
        // The error is set only after the server replies, hence the wait for a non-empty error
        // instead of an immediate assertion.
        idleUntil(() -> til.getError() != null && til.getError().length() > 0);
        assertEquals("wrong verification code", til.getError().toString());
        // A refused code must create no account and open no next screen.
        assertNull(server.cloud.account(phone));
        assertNull(shadowOf(register).peekNextStartedActivity());

        ((EditText) register.findViewById(R.id.edtTxt_password)).setText(code);
        register.findViewById(R.id.btn_register).performClick();
        RegisterCompleteActivity complete = follow(register, RegisterCompleteActivity.class);
        assertEquals("Cloud Meeting Trial", ((TextView) complete.findViewById(R.id.tv_product_name)).getText().toString());
        // The sent code becomes the stored password of the new account.
        assertEquals(code, server.cloud.account(phone).password);
    }

    @Test
    public void registerLogsInWithTheCodeItRegisteredEvenIfTheFieldChangesMeanwhile() throws Exception {
        String phone = "13911113333";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edtTxt_phone_number)).setText(phone);
        register.findViewById(R.id.btn_get_password).performClick();
        idleUntil(() -> server.cloud.code(phone) != null);
        EditText password = register.findViewById(R.id.edtTxt_password);
        password.setText(server.cloud.code(phone));
        register.findViewById(R.id.btn_register).performClick();
        // The field changes while the register request is still in flight; the login intent must
        // still carry the stored password, so the activity has to keep the code it read at click
        // time.
        password.setText("12");
        RegisterCompleteActivity complete = follow(register, RegisterCompleteActivity.class);
        complete.findViewById(R.id.btn_start_tryout).performClick();
        Intent login = shadowOf(complete).getNextStartedActivity();
        assertEquals(server.cloud.account(phone).password, login.getStringExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD"));
    }

    @Test
    public void unboundQqLoginLeadsToBindingTheAccount() throws Exception {
        // The binding response describes a QQ login whose open id has no bound user yet, and the
        // INTENT_QQ_WX_LOGIN action sends LoadingActivity down that path.
        GlobalData.setBindingLoginResponse(new LoginResponse("qq-open-1", "qq-token", LoginResponse.LoginType.QQ));
        Intent qq = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class).setAction("INTENT_QQ_WX_LOGIN");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, qq).setup().get();
        LoginSuccessActivity unbound = follow(loading, LoginSuccessActivity.class);
        unbound.findViewById(R.id.btn_binding).performClick();
        BindingActivity binding = follow(unbound, BindingActivity.class);

        ((EditText) binding.findViewById(R.id.edtTxt_account)).setText(CloudRoutes.USER);
        ((EditText) binding.findViewById(R.id.edtTxt_password)).setText("wrong1");
        binding.findViewById(R.id.btn_binding).performClick();
        TextInputLayout til = binding.findViewById(R.id.til_password);
        idleUntil(() -> til.getError() != null && til.getError().length() > 0);
        // A wrong password shows the checkInput message and leaves the open id unbound.
        assertEquals(binding.getString(R.string.checkInput), til.getError().toString());
        assertNull(server.cloud.boundUser("qq-open-1"));

        ((EditText) binding.findViewById(R.id.edtTxt_password)).setText(CloudRoutes.PASSWORD);
        binding.findViewById(R.id.btn_binding).performClick();
        BindingSuccessActivity bound = follow(binding, BindingSuccessActivity.class);
        assertEquals("QQ绑定成功", ((TextView) bound.findViewById(R.id.tv_tip)).getText().toString());
        // After binding, the open id maps to the account's user id.
        assertEquals(server.cloud.account(CloudRoutes.USER).userId, server.cloud.boundUser("qq-open-1"));
    }

    /** Logs the cloud account in through BindingActivity and drops the screen it opens. */
    private static void cloudLogin(String qqOpenId) throws Exception {
        // Each test passes its own open id, so bindings made by different tests never share a
        // record.
        GlobalData.setBindingLoginResponse(new LoginResponse(qqOpenId, "qq-token", LoginResponse.LoginType.QQ));
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class).setup().get();
        ((EditText) binding.findViewById(R.id.edtTxt_account)).setText(CloudRoutes.USER);
        ((EditText) binding.findViewById(R.id.edtTxt_password)).setText(CloudRoutes.PASSWORD);
        binding.findViewById(R.id.btn_binding).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Dropping the queued start keeps a later follow in the caller from picking up the screen
        // this login opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void meetingInfoShowsAndEditsTheCloudRoom() throws Exception {
        cloudLogin("qq-open-2");

        // opened from the info button of a row in the my-rooms list, as the program opens it
        RoomListFragment fragment = new RoomListFragment();
        // The fragment sits in a RoomListActivity reached through a meeting-server login, yet it
        // lists the cloud account's rooms.
        ActivityController<RoomListActivity> host = roomListScreen(fragment);
        ListView list = (ListView) fragment.getView();
        // Rows load asynchronously, and position returns -1 until the room appears.
        idleUntil(() -> position(list, "Cloud Room") >= 0);
        ((ViewGroup) list.getAdapter().getView(position(list, "Cloud Room"), null, list)).getChildAt(2).performClick();
        // The click on the built row's third child opens this info screen, so the test depends on
        // that child order in the row layout.
        MeetingInfoActivity meetingInfo = follow(host.get(), MeetingInfoActivity.class);
        TextView name = meetingInfo.findViewById(R.id.tv_meeting_name);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("Cloud Room", name.getText().toString());
        // a level-1 user on one of his rooms gets the admin layout: edit and delete, no invite
        assertEquals(View.INVISIBLE, meetingInfo.findViewById(R.id.btn_invite).getVisibility());

        meetingInfo.findViewById(R.id.btn_edit).performClick();
        CreateMeetingActivity edit = follow(meetingInfo, CreateMeetingActivity.class);
        // The name field is private, so it is reached by reflection; after saving, the form
        // finishes and the first cloud room must carry the new name.
        ReflectionHelpers.<EditText>getField(edit, "roomNameEditText").setText("Cloud Hall");
        save(edit);
        idleUntil(edit::isFinishing);
        assertEquals("Cloud Hall", server.cloud.rooms().get(0).get("roomName"));
    }

    private static void save(CreateMeetingActivity form) {
        // The save control is taken as the third child of the name field's parent, so this helper
        // depends on that layout order.
        EditText name = ReflectionHelpers.getField(form, "roomNameEditText");
        ((ViewGroup) name.getParent()).getChildAt(2).performClick();
    }

    /**
     * Linear scan that returns the index of the first row with this room name, or -1 when there is
     * none, as with an empty list.
     */
    private static int position(ListView list, String roomName) {
        for (int i = 0; i < list.getCount(); i++) {
            if (roomName.equals(((MeetingRoomInfo) list.getItemAtPosition(i)).getRoomName())) return i;
        }
        return -1;
    }

    @Test
    public void cloudRoomListShowsTheAccountsRoomsEntersOneAndCreatesOne() throws Exception {
        cloudLogin("qq-open-3");
        RoomListFragment fragment = new RoomListFragment();
        ActivityController<RoomListActivity> host = roomListScreen(fragment);
        ListView list = (ListView) fragment.getView();
        // The seeded room's name is read from the server records instead of being written into the
        // test.
        String seeded = (String) server.cloud.rooms().get(0).get("roomName");
        idleUntil(() -> position(list, seeded) >= 0);
        // performItemClick accepts a null view and calls the list's item click listener with this
        // position.
        list.performItemClick(null, position(list, seeded), 0);
        Intent enter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals("INTENT_ACTION_ROOM_LIST", enter.getAction());
        // The -1 default makes a missing extra fail against CloudRoutes.ROOM_ID.
        assertEquals(CloudRoutes.ROOM_ID, enter.getLongExtra("roomId", -1));

        View create = host.get().findViewById(R.id.btn_create_room);
        assertEquals(View.VISIBLE, create.getVisibility());
        create.performClick();
        // The host is paused while the form is open, so host.resume afterwards must bring the new
        // room into the list.
        host.pause();
        CreateMeetingActivity form = follow(host.get(), CreateMeetingActivity.class);
        save(form);
        // Saving with an empty name must show the checkInput text in the custom toast view, and
        // nothing is created.
        assertEquals(form.getString(R.string.checkInput),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        ReflectionHelpers.<EditText>getField(form, "roomNameEditText").setText("Chemistry");
        save(form);
        idleUntil(form::isFinishing);
        // The newest room is the last record; it must be owned by the account's user id.
        Map<String, Object> made = server.cloud.rooms().get(server.cloud.rooms().size() - 1);
        assertEquals("Chemistry", made.get("roomName"));
        assertEquals(server.cloud.account(CloudRoutes.USER).userId, made.get("ownerId"));
        host.resume();
        idleUntil(() -> position(list, "Chemistry") >= 0);
        // The server may store the id as any Number, hence longValue before comparing it with the
        // list row.
        assertEquals(((Number) made.get("roomId")).longValue(),
                ((MeetingRoomInfo) list.getItemAtPosition(position(list, "Chemistry"))).getRoomId());
    }

    @Test
    public void accountLoginTellsAWrongPasswordAndOpensTheRoomListOfTheMeetingServer() throws Exception {
        // Registers an account and a room on the meeting server, then points the cached login
        // parameters at it.
        MeetingServer.at("127.0.0.1", PORT).addAccount("erin", "secret");
        MeetingServer.at("127.0.0.1", PORT).addRoom(20011, "Biology", null);
        useMeetingServer();

        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        LoadingActivity loading = logIn(login, "wrong");
        idleUntil(loading::isFinishing);
        assertFalse(login.isFinishing());
        // A wrong password makes LoadingActivity finish with a result code, which is passed to the
        // login screen with receiveResult; the login screen must stay open and show passwordError.
        shadowOf(login).receiveResult(loading.getIntent(), shadowOf(loading).getResultCode(), null);
        assertEquals(login.getString(R.string.passwordError),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        // After the failure, no further activity may start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The right password goes through LoadingActivity on to RoomListActivity.
        RoomListActivity list = follow(logIn(login, "secret"), RoomListActivity.class);
        // the meeting server's room list offers no room creation: that needs a cloud account
        assertEquals(View.GONE, list.findViewById(R.id.btn_create_room).getVisibility());
    }

    /** Types erin and the password into the account login form and presses its button; the loading screen it opens. */
    private static LoadingActivity logIn(AccountLoginActivity login, String password) throws Exception {
        // The form's views are private fields, so reflection reaches them.
        ReflectionHelpers.<EditText>getField(login, "userNameEditText").setText("erin");
        ReflectionHelpers.<EditText>getField(login, "passwordEditText").setText(password);
        ReflectionHelpers.<View>getField(login, "loginButton").performClick();
        return follow(login, LoadingActivity.class);
    }

    /**
     * The room list screen of an account login on the meeting server, holding the cloud account's
     * list where RoomListActivity places it for a cloud server (ServerManager.isCurFMServer(), hard-wired false).
     */
    private static ActivityController<RoomListActivity> roomListScreen(RoomListFragment cloudList) throws Exception {
        // Logs in on the meeting server, builds RoomListActivity from the intent that was started,
        // and commits the cloud list fragment with commitNow so its view exists when this returns.
        MeetingServer.at("127.0.0.1", PORT).addAccount("erin", "secret");
        useMeetingServer();
        logIn(Robolectric.buildActivity(AccountLoginActivity.class).setup().get(), "secret");
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<RoomListActivity> host = Robolectric.buildActivity(RoomListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        host.get().getFragmentManager().beginTransaction().add(R.id.fl_room_list, cloudList).commitNow();
        return host;
    }

    private static void useMeetingServer() {
        // Each cached object is read, given its set flag and value, and written back, so later
        // reads of the cache see the new server address and port.
        LoginParam p = ConfDataContainer.getInstance().getLoginInfoFromCache();
        p.setServerAddr = true;
        p.lastServerAddr = "127.0.0.1";
        ConfDataContainer.getInstance().setLoginInfoToCache(p);
        NetworkParam n = ConfDataContainer.getInstance().getLoginNetworkParamFromCache();
        n.setServerPort = true;
        n.serverPort = PORT;
        ConfDataContainer.getInstance().setLoginNetworkParamToCache(n);
    }

    @Test
    public void requiredUpdateDownloadsTheApkFromTheStandIn() throws Exception {
        // The payload only has to come back unchanged, and the last assertion compares the file
        // contents with it.
        byte[] apk = "PK-the-new-client".getBytes("UTF-8");
        server.cloud.release("999.0", true, apk);
        // The release is marked required both in the cloud records and on the meeting server, and
        // its download link points into server.baseUrl().
        MeetingServer.at("127.0.0.1", PORT).setLatestClient("999.0", true, server.baseUrl() + "apk/client-999.0.apk");
        useMeetingServer();
        // The download is written to external storage, which is set as mounted first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.findViewById(R.id.rl_check_upgrade).performClick();
        // The update dialog appears only after the version check returns, so the test waits for
        // its button.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_now) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_now).performClick();

        File file = new File(Environment.getExternalStorageDirectory(), "fsmeeting.apk");
        // The install activity starts after the file is written, so waiting for it also waits for
        // the download.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("PK-the-new-client", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent must carry the standard MIME type of an Android package.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void enteringAMeetingSendsTheDeviceInfoOnce() throws Exception {
        MeetingServer.at("127.0.0.1", PORT).addRoom(20012, "Geology", null);
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DeviceInfo.obj");
        // Deleting the saved device info first means any report in this test starts from no saved
        // file.
        saved.delete();
        Intent link = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://meeting.invalid/join?srv=127.0.0.1:" + PORT + "&roomid=20012&user=fay"));
        // The link is routed explicitly to StartTheMiddleTierActivity; its query carries the
        // server, the room and the user.
        link.setClass(RuntimeEnvironment.getApplication(), StartTheMiddleTierActivity.class);
        Robolectric.buildActivity(StartTheMiddleTierActivity.class, link).setup();
        LoadingActivity loading = follow(null, LoadingActivity.class);
        follow(loading, MeetingActivity.class);
        // The saved file marks the report as done, and exactly one device record shows it was sent
        // once.
        idleUntil(() -> saved.exists());
        assertEquals(1, server.cloud.devices().size());
        // Leaves the room so the session does not carry into later tests.
        com.drabefen.nativeapi.server.Session.get().leaveRoom();
    }
}
