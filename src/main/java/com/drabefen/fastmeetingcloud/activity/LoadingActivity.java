/*
 * Shows a spinning loading screen while it logs a user in, starts a meeting room, or both,
 * choosing the route from the launching intent's action. On the default server, account logins run
 * as a chain of HTTP calls: login, then current user info, then an update check, then the config
 * center, after which judgeType posts either a login-success or an enter-room message. On a
 * private server, AccountLoginManager does the login and reports success directly. Entering a room
 * goes through StartupRoomConfState, whose callbacks report progress, ask for a room password and
 * give the final result, while a 30 s timeout guards the startup. Callbacks pass their results to
 * UIHandler as messages. loginType and the shared startupRoomConfState decide what follows each
 * step and how the Back key cancels.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.InputPasswordDialog;
import com.drabefen.fastmeetingcloud.dialog.PublicUpdateDialog;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.HttpLoginInfo;
import com.drabefen.fastmeetingcloud.domain.LoginResponse;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.MyRoomListManager;
import com.drabefen.fastmeetingcloud.domain.PreRoomInfo;
import com.drabefen.fastmeetingcloud.domain.PreRoomInfoResultDto;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigModel;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigNetRequestDto;
import com.drabefen.fastmeetingcloud.model.configCenter.ConfigNetResultDto;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.login.ServerParam;
import com.drabefen.fastmeetingcloud.model.roomlistload.PrivateRoomListLoad;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateHelper;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateCenterModel;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateRequestDto;
import com.drabefen.fastmeetingcloud.model.updatecenter.UpdateResultDto;
import com.drabefen.fastmeetingcloud.okhttp.AnalysisRequest;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.HstLinkParser;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetworkXML;
import com.drabefen.fastmeetingcloud.util.ProtocolError;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class LoadingActivity extends AppCompatActivity {
    private static final String TAG = "Loading2Activity";
    /**
     * Brand substrings, matched case-insensitively in isNormalDevice. On a matching device the
     * switch to MeetingActivity is delayed 400 ms and its custom transition is skipped.
     */
    private static final String[] SPECIAL_DEVICES = {"oppo"};

    /**
     * Values for loginType. onLoginSuccess acts on ACCOUNT, LINK_ACCOUNT and APP_ACCOUNT,
     * handleEnterRoomActionFail checks ROOM_LIST, ROOM_SEARCH and TRYOUT, and dealSessionFail
     * checks LINK_PRIVATE_ROOM_NUM.
     */
    private static final int LOGIN_TYPE_ACCOUNT = 0;
    private static final int LOGIN_TYPE_LINK_ACCOUNT = 1;
    private static final int LOGIN_TYPE_APP_ACCOUNT = 2;
    private static final int LOGIN_TYPE_LINK_PRIVATE_ACCOUNT = 3;
    private static final int LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM = 4;
    private static final int LOGIN_TYPE_ROOM_LIST = 5;
    private static final int LOGIN_TYPE_ROOM_SEARCH = 6;
    private static final int LOGIN_TYPE_TRYOUT = 7;

    /**
     * Message codes handled in UIHandler.handleMessage. The HTTP and login callbacks post these
     * instead of acting themselves, so that the follow-up work runs on the handler's looper.
     */
    private static final int HANDLER_MSG_LOGIN_SUCCESS = 1;
    private static final int HANDLER_MSG_LOGIN_FAIL = 2;
    private static final int HANDLER_MSG_CHECK_UPDATE = 3;
    private static final int HANDLER_MSG_ENTER_ROOM = 4;
    private static final int HANDLER_MSG_SHOW_UPDATE_DIALOG = 5;
    private static final int HANDLER_MSG_GET_ROOM_NOT_EXIT = 6;

    /**
     * 30s 超时时间
     */
    private static final int TO_TIME = 30 * 1000;

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it is bound
     * to the looper of the thread that constructs the activity.
     */
    private UIHandler handler = new UIHandler(this);

    private RotateAnimation rotateAnimation;
    private ImageView loadingImageView;
    private TextView progressTextView;

    /**
     * 当前的登录方式，决定登录成功后的后续流程
     */
    private int loginType = LOGIN_TYPE_ACCOUNT;

    /**
     * 输入房间密码时，密码错误次数，用于提示使用正确的房间密码
     */
    private int passwordErrorCount = 0;

    /**
     * Set only by dealLinkMode and null for every other route. inputRoomPassword and
     * onLoginSuccess read it.
     */
    private HstLinkParser linkParser;

    /**
     * Created lazily in requestEnterMeeting, so a non-null value means a room startup is under
     * way. Cancelling sets it to null, and so does onDestroy; the Back key, the timeout and
     * dealSessionFail all test it.
     */
    private StartupRoomConfState startupRoomConfState;

    /**
     * Servers taken from a private guest link, tried in list order by
     * setPrivateRoomLinkLoginServer.
     */
    private List<ServerParam> privateServers;

    /**
     * Index of the next server in privateServers to try. It is advanced after each use, so the
     * first call uses index 0.
     */
    private int privateRoomLoginServerIndex = 0;

    /**
     * Room password from the "roomPwd" extra, used for at most one automatic answer to a password
     * request.
     */
    private String roomPwd;

    /**
     * Last state reported by onState. Once it reaches 5 or more, the Back key no longer cancels
     * the startup.
     */
    private int enterRoomState = 0;

    /**
     * Static, so it is shared by all instances and outlives a single activity. The room-list,
     * search and list-join actions do not set it and keep the previous launch's value.
     * startMeetingActivity maps it to roomLoginType 2 (true) or 0 (false).
     */
    private static boolean isThirdLogin = false;

    /**
     * False only while an AccountLoginManager login is in flight. During that time the Back key
     * cancels the login instead of finishing.
     */
    private boolean isPrivateAccountLoginFinished = true;

    /**
     * Once true it is never reset, so every later Back press is swallowed while the cancel
     * completes.
     */
    private boolean isLoginCanceling = false;

    /**
     * Room wanted after a plain account login. The default value 0 and the value -1 both mean no
     * room, as checked in PrivateRoomListLoadListener.
     */
    private long currentRoomId;
    /**
     * Loader and listener used by requestRoomList. Results arrive in
     * PrivateRoomListLoadListener.onRoomList.
     */
    private PrivateRoomListLoad roomListLoad;
    private PrivateRoomListLoadListener listLoadListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is handed over here, and the views are looked up afterwards in
        // initView.
        DeviceUtil.setSceernOrient(this, R.layout.activity_loding);
        // Registered with HstActivityManager here and removed again in onDestroy.
        HstActivityManager.getInstance().addActivity(this);
        LogUtil.i(TAG, "onCreate()");
        // Order matters: initView needs the layout set above, initData animates the view that
        // initView found, and getIntentAction comes last because it may write progressTextView,
        // start requests or finish at once.
        initView();
        initData();
        getIntentAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
        LogUtil.i(TAG, "onDestroy()");
        rotateAnimation.cancel();
        // Releases a startup that is still held, for example when the activity is destroyed
        // without going through cancelRoomLogin, which would already have set the field to null.
        if (startupRoomConfState != null) {
            startupRoomConfState.release();
            startupRoomConfState = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling, in order: swallow the key while a cancel is running; cancel a pending
        // private account login; ignore the key once the room startup has reached state 5;
        // otherwise mark a normal exit and cancel the startup; with no startup at all, just
        // finish. Repeated key events and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isLoginCanceling) {
                return true;
            }

            if (!isPrivateAccountLoginFinished) {
                cancelPrivateAccountLogin();
                return true;
            }

            if (startupRoomConfState != null) {
                if (enterRoomState >= 5) {
                    return true;
                }

                setNormalExitAndCancelRoomLogin();
            } else {
                resetHandlerAndFinish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {
        loadingImageView = (ImageView) findViewById(R.id.iv_loading);
        progressTextView = (TextView) findViewById(R.id.tv_loading);
    }

    private void initData() {
        // One full turn every 500 ms around the image centre, repeated until onDestroy cancels it.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        loadingImageView.startAnimation(rotateAnimation);
        roomListLoad = new PrivateRoomListLoad();
        listLoadListener = new PrivateRoomListLoadListener();
    }

    /**
     * 从intent中获取action，从而根据不同情形选择登录的不同方法
     */
    private void getIntentAction() {
        Intent intent = getIntent();
        // With no intent there is nothing to do, so the screen closes.
        if (null == intent) {
            finishWithAnimation();
            return;
        }
        String action = intent.getAction();
        LogUtil.i(TAG, "getIntentAction() action=" + action);
        // Each case sets isThirdLogin and/or loginType and then starts one login route.
        // dealLinkMode and dealAPPMode return false when no route could start, and the screen then
        // closes.
        switch (action) {
            // 使用链接进入会议
            case Intent.ACTION_VIEW:
                isThirdLogin = true;
                sendEnterMeetingBroadcast();
                if (!dealLinkMode(intent)) {
                    finishWithAnimation();
                    return;
                }

                break;
            // app调用sdk后，需要设置账号密码的会议模式
            case "intent_app_action":
                isThirdLogin = true;
                sendEnterMeetingBroadcast();
                // loginType stays at its default LOGIN_TYPE_ACCOUNT here, so a successful login
                // leads to the room list.
                if (!dealAPPMode(intent.getExtras())) {
                    finishWithAnimation();
                    return;
                }

                break;
            // 携带账号密码的会议模式
            case "intent_account_password":
                isThirdLogin = true;
                sendEnterMeetingBroadcast();
                if (!dealAPPMode(intent.getExtras())) {
                    finishWithAnimation();
                    return;
                }

                break;
            // QQ/微信第三方账号登录
            case "INTENT_QQ_WX_LOGIN":
                isThirdLogin = true;
                // Uses the binding response already stored in GlobalData, not data from the
                // intent.
                requestQqWeChatLogin(intent);

                break;
            // 登录界面进带账号密码的会议
            case "INTENT_ACCOUNT_AND_PASSWORD_LOGING":
                isThirdLogin = false;
                loginByAccountPassword(intent);

                break;
            // 登录界面-体验用户没有账号没有密码的会议模式
            case "INTENT_ACTION_TRYOUT_MEETING":
                isThirdLogin = false;
                loginType = LOGIN_TYPE_TRYOUT;
                tryoutEnterMeeting();

                break;
            // 登录界面只输入房间号进入会议
            case "INTENT_ACTION_JOIN_MEETING":
                isThirdLogin = false;
                roomNumberEnterMeeting(intent);

                break;
            // 房间列表进会议
            case "INTENT_ACTION_ROOM_LIST_JOIN_MEETING":
                // isThirdLogin is left as it was, so a value from an earlier launch still applies.
                roomNumberEnterMeeting(intent);
                break;
            // 房间搜索列表进行会议
            case "INTENT_ACTION_SEARCH_ROOM":
                // loginType must be set before accountEnterMeeting, because
                // handleEnterRoomActionFail reads it to turn code 8450 into 8469.
                loginType = LOGIN_TYPE_ROOM_SEARCH;
                accountEnterMeeting(intent);
                break;

            case "INTENT_ACTION_ROOM_LIST":
                loginType = LOGIN_TYPE_ROOM_LIST;
                accountEnterMeeting(intent);
                break;

            // 异常，关闭
            default:
                finishWithAnimation();
                break;
        }
    }

    private void sendEnterMeetingBroadcast() {
        // Sent for the link, app and account-password launches before their login starts.
        Intent intent = new Intent("BROADCAST_INTENT_ENTER_MEETING");
        sendBroadcast(intent);
    }

    private void tryoutEnterMeeting() {
        // The trial room id comes from NetworkXML. If it is empty or not a valid long, the screen
        // closes.
        final String roomIdstr = NetworkXML.getTryoutRoomId(this).trim();
        if (TextUtils.isEmpty(roomIdstr)){
            finishWithAnimation();
            return;
        }
        long roomId = 0;
        try {
            roomId = Long.parseLong(roomIdstr);
        } catch (NumberFormatException e) {
            LogUtil.e(TAG, "", e);
            finishWithAnimation();
            return;
        }
        int head = 100;
        int footer = 999;
        // nextInt(899) gives 0 to 898, so userNumber falls in 100 to 998; for example, 341 gives
        // the nickname MODEL + "用户341".
        int userNumber = head + new Random().nextInt(footer - head);
        String lastNickName = Build.MODEL + "用户" + userNumber;
        setLoginParamForRoomIdLogin(roomId, lastNickName);
        // Re-read after setLoginParamForRoomIdLogin, because that method clears roomPassword. The
        // fixed trial password is then written over the cleared value and saved.
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.roomPassword = "111111";
        setLoginParam(loginParam);

        if (!setCurrentRoomInfo(roomId)) {
            finishWithAnimation();
            return;
        }

        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();

        requestEnterMeeting();
    }

    private void roomNumberEnterMeeting(Intent intent) {
        if (null == intent) {
            finishWithAnimation();
            return;
        }

        // The room must come with a nickname and a roomId extra. The roomId extra defaults to -1
        // when missing, which closes the screen.
        String lastNickName = intent.getStringExtra("nickname");
        long roomId = intent.getLongExtra("roomId", -1);
        String roomPassword = intent.getStringExtra("roomPwd");
        if (TextUtils.isEmpty(lastNickName) || roomId == -1) {
            finishWithAnimation();
            return;
        }

        // Only a non-empty password is kept; inputRoomPassword uses it once.
        if (!TextUtils.isEmpty(roomPassword)) {
            this.roomPwd = roomPassword;
        }
        setLoginParamForRoomIdLogin(roomId, lastNickName);

        // On the default server, room info is fetched first. That response starts the update and
        // config chain, which ends in HANDLER_MSG_ENTER_ROOM. On a private server, the room
        // startup begins at once.
        if (ServerManager.getInstance().isCurFMServer()) {
            // Must be set before the request, because judgeType reads it only at the end of the
            // chain.
            updateCallback.setType(UpdateHttpCallback.ROOM_NUMBER_LOGIN);
            new HttpRequest(this).getRoomInfo(getRoomInfoCallback, roomId+"");
        } else {
            requestEnterMeeting();
        }
    }

    private void setLoginParamForRoomIdLogin(long roomId, String lastNickName) {
        // An empty nickname leaves the cached login params unchanged.
        if (TextUtils.isEmpty(lastNickName)) {
            return;
        }

        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Guest room-number login: userLoginType 2 and unregistered. roomPassword is reset to null
        // so that a password cached earlier is not sent.
        loginParam.userLoginType = 2;
        loginParam.loginWithUnRegister = true;
        loginParam.loginRoomID = roomId;
        loginParam.lastNickName = lastNickName;
        loginParam.roomPassword = null;

        // If the container rejects the room, the params are not saved; the method is void, so
        // callers are not told.
        if (!setCurrentRoomInfo(roomId)) {
            return;
        }

        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    /**
     * Each outcome except resCode 20401 continues to the update check. Code 20401 instead ends the
     * login with code 8450, through HANDLER_MSG_GET_ROOM_NOT_EXIT.
     */
    private HttpCallback getRoomInfoCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int statusCode) {
            handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
        }

        @Override
        public void success(Call call, Response response) {
            try {
                String responseString = response.body().string();
                LogUtil.i(TAG, responseString);
                Gson gson = new Gson();
                PreRoomInfoResultDto roomInfoResultDto = gson.fromJson(responseString, PreRoomInfoResultDto.class);
                if(roomInfoResultDto.getResCode() == 20401){
                    handler.sendEmptyMessage(HANDLER_MSG_GET_ROOM_NOT_EXIT);
                    return;
                }
                PreRoomInfo preRoomInfo = roomInfoResultDto.getRoomInfo();
                // A missing room info is replaced by an empty PreRoomInfo, so GlobalData receives
                // an object whenever parsing succeeds.
                if (preRoomInfo == null) {
                    preRoomInfo = new PreRoomInfo();
                }
                GlobalData.setPreRoomInfo(preRoomInfo);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
            handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
        }
    };

    private void setLoginInfoToCache(String username, String password) {
        // Both values must be non-empty; otherwise the cache is left as it is.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }

        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.lastUserName = username;
        loginParam.userPassword = password;
        // Account login: userLoginType 1 and registered, with the password not marked for saving.
        // exitNormalOnMeetingRoom is copied from the params stored in ConfConfig.
        loginParam.saveUserPassword = false;
        loginParam.userLoginType = 1;
        loginParam.loginWithUnRegister = false;
        loginParam.exitNormalOnMeetingRoom = ConfConfig.getInstance().readLoginParam().exitNormalOnMeetingRoom;
        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    private void accountEnterMeeting(Intent intent) {
        if (null == intent) {
            finishWithAnimation();
            return;
        }

        // A roomId extra is required; without it (value -1) the screen closes.
        long roomId = intent.getLongExtra("roomId", -1);
        if(roomId == -1){
            finishWithAnimation();
            return;
        }

        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.userLoginType = 1;
        loginParam.loginWithUnRegister = false;
        loginParam.loginRoomID = roomId;

        String roomNodeId = intent.getStringExtra("roomNodeId");
        // Without a roomNodeId, the room is set from its id alone. With one, the container
        // resolves the room by both values. A rejected room finishes without the closing
        // animation.
        if (null == roomNodeId) {
            if (!setCurrentRoomInfo(roomId)) {
                finish();
                return;
            }
        } else {
            if (!ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId, roomNodeId)) {
                finish();
                return;
            }
        }

        setLoginParam(loginParam);

        CurrentUserInfo currentUserInfo = GlobalData.getCurrentUserInfo();
        LoginResponse loginResponse = GlobalData.getBindingLoginResponse();

        // Only when both the user info and the binding response exist are that user's credentials
        // copied in and the params saved a second time.
        if (currentUserInfo != null && loginResponse != null) {
            loginParam.lastUserName = currentUserInfo.getUserName();
            loginParam.userPassword = currentUserInfo.getPassword();

            setLoginParam(loginParam);
        }

        requestEnterMeeting();
    }

    /**
     * Same steps as the intent version, with the room given directly; used after a room-list
     * match.
     */
    private void accountEnterMeeting(long roomId, String roomNodeId) {
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        loginParam.userLoginType = 1;
        loginParam.loginWithUnRegister = false;
        loginParam.loginRoomID = roomId;

        if (null == roomNodeId) {
            if (!setCurrentRoomInfo(roomId)) {
                finish();
                return;
            }
        } else {
            if (!ConfDataContainer.getInstance().setCurrentRoomInfoByRoomID(roomId, roomNodeId)) {
                finish();
                return;
            }
        }

        setLoginParam(loginParam);

        CurrentUserInfo currentUserInfo = GlobalData.getCurrentUserInfo();
        LoginResponse loginResponse = GlobalData.getBindingLoginResponse();

        if (currentUserInfo != null && loginResponse != null) {
            loginParam.lastUserName = currentUserInfo.getUserName();
            loginParam.userPassword = currentUserInfo.getPassword();

            setLoginParam(loginParam);
        }

        requestEnterMeeting();
    }

    /**
     * app调用sdk后，需要设置账号密码的会议模式
     */
    private boolean dealAPPMode(Bundle bundle) {
        if (null == bundle) {
            return false;
        }

        // All values are read as strings. roomId defaults to "-1" and is parsed to a long.
        String lastUserName = bundle.getString("userName", null);
        String userPassword = bundle.getString("userPwd", null);
        String address = bundle.getString("svrAddress", null);
        String port = bundle.getString("svrPort", null);
        long roomId = Long.parseLong(bundle.getString("roomId", "-1"));

        if (TextUtils.isEmpty(lastUserName) || TextUtils.isEmpty(userPassword)) {
            finishWithAnimation();
        }

        // A given room id is stored in GlobalData.roomId for later steps.
        if(roomId != -1){
            GlobalData.roomId = roomId;
        }

        // Address and port are also required, because the server must be known before logging in.
        if (TextUtils.isEmpty(lastUserName) || TextUtils.isEmpty(userPassword)
                || TextUtils.isEmpty(address) || TextUtils.isEmpty(port)) {
            return false;
        }

        // Must happen before requestAccountLogin, which picks the HTTP or the private login from
        // the current server.
        ServerManager.getInstance().setCurServer(address, port);

        requestAccountLogin(lastUserName, userPassword);
        progressTextView.setText(getString(R.string.loging));

        return true;
    }

    private void loginByAccountPassword(Intent intent) {
        String username = intent.getStringExtra("INTENT_EXTRA_ACCOUNT_LOGING_USERNAME");
        String password = intent.getStringExtra("INTENT_EXTRA_ACCOUNT_LOGING_PASSWORD");
        long roomId = intent.getLongExtra("roomId", -1);
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            finishWithAnimation();
        }

        // currentRoomId changes only when a room was passed, and PrivateRoomListLoadListener later
        // matches it against the loaded list.
        if(roomId != -1){
            currentRoomId = roomId;
        }

        progressTextView.setText(getString(R.string.loging));

        // With LOGIN_TYPE_ACCOUNT, onLoginSuccess opens the room list.
        loginType = LOGIN_TYPE_ACCOUNT;
        requestAccountLogin(username, password);
    }

    private MeetingRoomInfo mathRoomId(long roomId, List<MeetingRoomInfo> MeetingRoomInfoList) {
        // Linear scan that returns the first room whose id matches, or null when none does or the
        // list is empty.
        for (MeetingRoomInfo item : MeetingRoomInfoList) {
            if (item.getRoomId() == roomId) {
                Log.e("RoomMatch", "match----");
                return item;
            }
        }
        return null;
    }

    private void requestRoomList() {
        // Created lazily so that a call made after the fields were cleared still works. The
        // results go to listLoadListener.
        if (roomListLoad == null) {
            roomListLoad = new PrivateRoomListLoad();
        }
        roomListLoad.requestRoomList(listLoadListener);
    }

    private void cancelRoomLogin() {
        setLoginCancelingAndCancelingText();
        // The field is cleared before the thread starts, so the Back key, the timeout and
        // onDestroy no longer see this startup and do not release it a second time.
        final StartupRoomConfState state = startupRoomConfState;
        startupRoomConfState = null;
        // cancelStartup and release run off the main thread. Finishing is then posted back to the
        // handler so that it runs on the handler's looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (state != null) {
                    state.cancelStartup();
                    state.release();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        resetHandlerAndFinish();
                    }
                });
            }
        }).start();
    }

    private void cancelPrivateAccountLogin() {
        setLoginCancelingAndCancelingText();
        // The HTTP login on the default server has nothing in AccountLoginManager to cancel, so
        // the screen closes at once. A private login closes only after the manager confirms the
        // cancel.
        if (ServerManager.getInstance().isCurFMServer()) {
            resetHandlerAndFinish();
        } else {
            AccountLoginManager.getInstance().cancelLogin(new AccountLoginManager.OnLoginCanceledCallback() {
                @Override
                public void onLoginCanceled() {
                    resetHandlerAndFinish();
                }
            });
        }
    }

    private void resetHandlerAndFinish() {
        // Drops every pending message and runnable, including the timeout and any delayed
        // navigation, so none of them fires after the finish starts.
        handler.removeCallbacksAndMessages(null);
        finishWithAnimation();
    }

    private void setLoginCancelingAndCancelingText() {
        isLoginCanceling = true;
        progressTextView.setText(R.string.cancel_login_tip);
    }

    /**
     * 获取QQ/微信授权返回的登录信息，向服务器发起一个登录请求
     */
    private void requestQqWeChatLogin(Intent intent) {
        LoginResponse loginResponse = GlobalData.getBindingLoginResponse();
        if (intent == null || loginResponse == null) {
            finishWithAnimation();
            return;
        }

        // openId, token and type must all be present; otherwise the screen closes.
        String openId = loginResponse.getOpenId();
        String token = loginResponse.getToken();
        LoginResponse.LoginType type = loginResponse.getType();
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(token) || type == null) {
            finishWithAnimation();
            return;
        }

        String grantType = "";
        // QQ and WeChat map to their grant types. Any other type keeps the empty string.
        if (type == LoginResponse.LoginType.QQ) {
            grantType = "third_party_qq";
        } else if (type == LoginResponse.LoginType.WeChat) {
            grantType = "third_party_wx";
        }

        progressTextView.setText(getString(R.string.waiting));
        new HttpRequest(this).loginRequest(openId, token, grantType, qqWeChatCallback);
    }

    /**
     * 使用链接的方式进入会议
     *
     * @return 如果启动进入会议流程，返回true，否则返回false
     */
    private boolean dealLinkMode(Intent intent) {
        if (null == intent) {
            return false;
        }
        Uri uri = intent.getData();

        linkParser = new HstLinkParser();
        // A URI that fails to parse means no route, and the caller then closes the screen.
        if (!linkParser.parserUri(uri)) {
            return false;
        }

        List<ServerParam> servers = linkParser.getServers();
        // A private link makes its first server the current one; other links use the default
        // server.
        if (linkParser.isPrivateServer()) {
            ServerManager.getInstance()
                    .setCurServer(servers.get(0).mServerAddress, servers.get(0).mServerPort);
        } else {
            ServerManager.getInstance().setCurDefaultFmServer();
        }

        long roomId = linkParser.getRoomId();
        String nickname = linkParser.getUserName();
        if (linkParser.isAccountLogin()) {
            LogUtil.i(TAG, "accountLogin now");
            // 如果是账号登录，需要提前设置一下服务器，方便之后使用服务器接口
            if (linkParser.isPrivateServer()) {
                AccountLoginManager.getInstance().setServers(servers);
            }

            loginType = LOGIN_TYPE_LINK_ACCOUNT;

            // The room must be accepted before logging in, since a successful login may enter it
            // directly.
            if (!setCurrentRoomInfo(roomId)) {
                return false;
            }

            requestAccountLogin(linkParser.getUserName(), linkParser.getUserPassword());
        } else if (linkParser.isGuestLogin()) {
            LogUtil.i(TAG, "GuestLogin now");
            // 私有服务器不支持获取房号号访客信息
            if (linkParser.isPrivateServer()) {
                // Private servers give no room info for guests, so the room startup begins at
                // once. setPrivateRoomLinkLoginServer selects server 0 and leaves the index at 1
                // for a retry.
                loginType = LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM;
                this.privateServers = servers;
                setPrivateRoomLinkLoginServer();
                setLoginParamForRoomIdLogin(roomId, nickname);
                requestEnterMeeting();
            } else {
                // On the default server the room info is fetched first, and the chain ends in
                // HANDLER_MSG_ENTER_ROOM.
                setLoginParamForRoomIdLogin(roomId, nickname);
                updateCallback.setType(UpdateHttpCallback.ROOM_NUMBER_LOGIN);
                new HttpRequest(this).getRoomInfo(getRoomInfoCallback, roomId+"");
            }
        } else {
            LogUtil.i(TAG, "loginType error");
            return false;
        }

        // Set after the requests start; progress reported by the room startup later replaces it.
        progressTextView.setText(getString(R.string.loging));

        return true;
    }

    private void sendAccountLoginFailMsg(int response) {
        Message message = handler.obtainMessage();
        // arg1 carries the code that finishForLoginFailResult uses for the toast or the activity
        // result.
        message.arg1 = response;
        message.what = HANDLER_MSG_LOGIN_FAIL;
        handler.sendMessage(message);
    }

    private void setLoginParam(LoginParam loginParam) {
        // A null argument is ignored. Otherwise the params go to the container cache and are saved
        // from it.
        if (loginParam == null) {
            return;
        }

        ConfDataContainer.getInstance().setLoginInfoToCache(loginParam);
        ConfDataContainer.getInstance().saveLoginParamFromCache();
    }

    private void fmAccountLogin(String username, String password) {
        // The credentials are cached before the HTTP login so that the later room startup can use
        // them.
        setLoginInfoToCache(username, password);
        new HttpRequest(this).loginRequest(username, password, "password", httpCallback);
    }

    private void requestAccountLogin(String username, String password) {
        // Empty credentials return without starting any login.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            return;
        }

        if (ServerManager.getInstance().isCurFMServer()) {
            fmAccountLogin(username, password);
        } else {
            // Cleared before login starts so that the Back key can cancel it; both callback paths
            // set it back to true.
            isPrivateAccountLoginFinished = false;
            AccountLoginManager.getInstance().login(username, password, new PrivateLoginCallback());
        }
    }

    private class PrivateLoginCallback implements AccountLoginManager.OnLoginCallback {

        @Override
        public void onLoginFailed(int errorCode) {
            LogUtil.i(TAG, "private loading is fail, code = " + errorCode);
            isPrivateAccountLoginFinished = true;
            sendAccountLoginFailMsg(errorCode);
        }

        @Override
        public void onLoginSuccess() {
            LogUtil.i(TAG, "private loading is success");
            isPrivateAccountLoginFinished = true;
            GlobalData.setPrivateAccountLogin(true);
            handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
        }

    }

    /**
     * 账号登录第三方QQ/微信网络回调
     */
    private HttpCallback qqWeChatCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int statusCode) {
            // Status 400 opens LoginSuccessActivity and closes this screen; any other failure ends
            // the login with that status.
            if (statusCode == 400) {
                Intent intent = new Intent(LoadingActivity.this, LoginSuccessActivity.class);
                startActivity(intent);
                finishWithAnimation();
            } else {
                sendAccountLoginFailMsg(statusCode);
            }
        }

        @Override
        public void success(Call call, Response response) {
            try {
                String responseString = response.body().string();
                Gson gson = new Gson();
                HttpLoginInfo httpLoginInfo = gson.fromJson(responseString, HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(httpLoginInfo);
                updateCallback.setType(UpdateHttpCallback.ACCOUNT_LOGIN);
                new HttpRequest(LoadingActivity.this).getCurrentUserInfoRequest(getCurrentUserCallback);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
                // Any read or parse failure is reported as code 2001.
                sendAccountLoginFailMsg(2001);
            }
        }
    };

    /**
     * 普通账号登录网络回调
     */
    private HttpCallback httpCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int statusCode) {
            // The HTTP status becomes the failure code. In the catch below, the empty message has
            // arg1 0.
            sendAccountLoginFailMsg(statusCode);
        }

        @Override
        public void success(Call call, Response response) {
            try {
                String responseString = response.body().string();
                Gson gson = new Gson();
                HttpLoginInfo httpLoginInfo = gson.fromJson(responseString, HttpLoginInfo.class);
                GlobalData.setHttpLoginInfo(httpLoginInfo);
                updateCallback.setType(UpdateHttpCallback.ACCOUNT_LOGIN);
                new HttpRequest(LoadingActivity.this).getCurrentUserInfoRequest(getCurrentUserCallback);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_FAIL);
            }
        }
    };

    /**
     * 实现更新信息的回调
     */
    class UpdateHttpCallback implements HttpCallback {
        public static final int ACCOUNT_LOGIN = 1;
        public static final int ROOM_NUMBER_LOGIN = 2;

        private int type;

        public UpdateHttpCallback() {
            type = 0;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void success(Call call, Response response) {
            UpdateResultDto result = null;
            try {
                String responseString = response.body().string();
                Gson gson = new Gson();
                result = gson.fromJson(responseString, UpdateResultDto.class);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }

            // A missing or unreadable update result still moves on to the config center.
            if (result == null) {
                new AnalysisRequest().getNetConfigFromConfigCenter(
                        configCenterCallback,
                        new ConfigNetRequestDto(GlobalData.getCompanyId()));
                return;
            }

            // A new version shows the update dialog, and the config request waits for the dialog's
            // dismiss callback.
            if (result.isHasNewVersion()) {
                Message message = new Message();
                message.what = HANDLER_MSG_SHOW_UPDATE_DIALOG;
                message.obj = result;
                handler.sendMessage(message);
            } else {
                new AnalysisRequest().getNetConfigFromConfigCenter(
                        configCenterCallback,
                        new ConfigNetRequestDto(GlobalData.getCompanyId()));
            }
            // Skipped when result is null, because of the early return above.
            CheckUpdateHelper.setUpdatable(result.isHasNewVersion());
        }

        @Override
        public void fail(Call call, int statusCode) {
            new AnalysisRequest().getNetConfigFromConfigCenter(
                    configCenterCallback,
                    new ConfigNetRequestDto(GlobalData.getCompanyId()));
        }

        /**
         * Type 1 posts login success and type 2 posts enter-room. With the initial type 0 nothing
         * is posted.
         */
        public void judgeType() {
            if (type == ACCOUNT_LOGIN) {
                handler.sendEmptyMessage(HANDLER_MSG_LOGIN_SUCCESS);
            } else if (type == ROOM_NUMBER_LOGIN) {
                handler.sendEmptyMessage(HANDLER_MSG_ENTER_ROOM);
            }
        }

    }

    protected UpdateHttpCallback updateCallback = new UpdateHttpCallback();

    private HttpCallback getCurrentUserCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int statusCode) {
            handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
        }

        @Override
        public void success(Call call, Response response) {
            try {
                String infoString = response.body().string();
                // 用户信息中含有密码，不写入日志
                LogUtil.i(TAG, "current user info received");
                Gson gson = new Gson();
                CurrentUserInfo currentUserInfoResponse =
                        gson.fromJson(infoString, CurrentUserInfo.class);
                CurrentUserInfo userInfo = currentUserInfoResponse.getUserInfo();
                // GlobalData and XmlUtil are updated only when the nested user info is present.
                if (userInfo != null) {
                    GlobalData.setCurrentUserInfo(userInfo);
                    XmlUtil.saveUserName(LoadingActivity.this, userInfo.getUserName());
                    XmlUtil.saveUserId(LoadingActivity.this, userInfo.getUserId());
                    XmlUtil.saveUserLevel(LoadingActivity.this, userInfo.getUserLevel());
                }
                handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
                handler.sendEmptyMessage(HANDLER_MSG_CHECK_UPDATE);
            }

        }
    };

    private HttpCallback configCenterCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                String json = response.body().string();
                Gson gson = new Gson();
                final ConfigNetResultDto configNetWork =
                        gson.fromJson(json, ConfigNetResultDto.class);
                // Logs the received config map under "Config Set"; requestEnterMeeting later logs
                // the current map under "Config Get".
                LogUtil.i("Config Set", gson.toJson(configNetWork.resultToMap()));
                // The shared config is cleared only after parsing succeeded. A parse failure
                // therefore keeps the previous config.
                ConfigChannelModel.getInstance().clear();
                final ConfigChannelModel model = ConfigChannelModel.getInstance();
                model.setConfigByMap(configNetWork.resultToMap());
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
            // Runs even when parsing fails, so the login chain always reaches judgeType.
            updateCallback.judgeType();
        }

        @Override
        public void fail(Call call, int statusCode) {
            updateCallback.judgeType();
        }
    };

    private boolean setCurrentRoomInfo(long roomId) {
        // Only the room id is filled in, and the container decides whether that room is accepted.
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.roomID = roomId;
        return ConfDataContainer.getInstance().setCurrentRoomInfo(roomInfo);
    }

    private class UIHandler extends Handler {
        /**
         * Held weakly, and each message is dropped once UiHelper no longer reports the activity as
         * active.
         */
        private WeakReference<LoadingActivity> weakReference;

        public UIHandler(LoadingActivity loadingActivity) {
            weakReference = new WeakReference<>(loadingActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            LoadingActivity loadingActivity = weakReference.get();
            if (!UiHelper.isActivityActive(loadingActivity)) {
                return;
            }

            switch (msg.what) {
                case HANDLER_MSG_LOGIN_SUCCESS:
                    onLoginSuccess(loadingActivity);
                    break;

                case HANDLER_MSG_LOGIN_FAIL:
                    loadingActivity.finishForLoginFailResult(msg.arg1);
                    break;

                case HANDLER_MSG_CHECK_UPDATE:
                    onCheckUpdate();
                    break;

                case HANDLER_MSG_ENTER_ROOM:
                    requestEnterMeeting();
                    break;
                case HANDLER_MSG_GET_ROOM_NOT_EXIT:
                    // A room that does not exist is reported with code 8450 and closes the screen
                    // through cancelRoomLogin.
                    finishForEnterRoomFailResult(8450);
                    break;
                case HANDLER_MSG_SHOW_UPDATE_DIALOG:
                    onShowUpdateDialog(msg);
                    break;

                default:
                    break;
            }
        }

        private void onCheckUpdate() {
            // Builds the update request for the current company id; the reply goes to the shared
            // updateCallback.
            AnalysisRequest analysisRequest = new AnalysisRequest();
            UpdateRequestDto updateRequestDto = UpdateCenterModel.getInstance()
                    .getUpdateRequestDto(GlobalData.getCompanyId());
            analysisRequest.getUpdateRequest(updateCallback, updateRequestDto);
        }

        private void onLoginSuccess(LoadingActivity loadingActivity) {
            // Clears cached room lists so the next list is loaded for the newly logged-in account.
            RoomListManager.clearAll();
            MyRoomListManager.clearAll();
            GlobalData.setIsAccountLogin(true);
            if (loadingActivity.loginType == LOGIN_TYPE_ACCOUNT) {
                startRoomListActivity();
            } else if (loadingActivity.loginType == LOGIN_TYPE_LINK_ACCOUNT) {
                // A link without a room (id -1) opens the room list; otherwise the linked room is
                // entered directly. Only the three types tested here lead anywhere from this
                // point.
                if (null != loadingActivity.linkParser) {
                    if (loadingActivity.linkParser.getRoomId() == -1) {
                        startRoomListActivity();
                    } else {
                        requestEnterMeeting();
                    }
                }
            } else if (loadingActivity.loginType == LOGIN_TYPE_APP_ACCOUNT) {
                startRoomListActivity();
            }
        }

        private void onShowUpdateDialog(Message message) {
            // message.obj carries the UpdateResultDto parsed in UpdateHttpCallback.success.
            UpdateResultDto updateResultDto = (UpdateResultDto) message.obj;
            PublicUpdateDialog updateDialog =
                    new PublicUpdateDialog(LoadingActivity.this, R.style.inputRoomPasswordDialog);
            updateDialog.setDismissCallback(new PublicUpdateDialogDismissCallback());
            updateDialog.setUpdateResponse(updateResultDto);
            updateDialog.show();
        }
    }

    class PublicUpdateDialogDismissCallback implements PublicUpdateDialog.DismissCallback {

        @Override
        public void canContinueAfterDismiss(boolean userCanContinue) {
            // Continuing sends the config request that ends in judgeType. Declining finishes
            // without the closing animation.
            if (userCanContinue) {
                AnalysisRequest analysisRequest = new AnalysisRequest();
                ConfigNetRequestDto configNetRequestDto =
                        new ConfigNetRequestDto(GlobalData.getCompanyId());
                analysisRequest.getNetConfigFromConfigCenter(
                        configCenterCallback, configNetRequestDto);
            } else {
                finish();
            }
        }
    }

    private void startRoomListActivity() {
        // Delayed by 400 ms and checked again when it runs, since the activity may have finished
        // in between.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UiHelper.isActivityActive(LoadingActivity.this)) {
                    turnToRoomListActivity();
                }
            }
        }, 400);
    }

    private void startMeetingActivity() {
        GlobalData.setIsMeetingEnter(true);
        LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // Clears the room password in the cached params and saves them before leaving, so it is
        // not kept for later logins.
        loginParam.roomPassword = null;
        setLoginParam(loginParam);
        int roomLoginType = isThirdLogin ? 2 : 0;

        final Intent intent = new Intent(this, MeetingActivity.class);
        intent.putExtra("roomLoginType", roomLoginType);
        // Devices matched by SPECIAL_DEVICES switch 400 ms later, after the same activity check.
        if (isNormalDevice()) {
            turnToMeetingActivityAndFinish(intent);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UiHelper.isActivityActive(LoadingActivity.this)) {
                        turnToMeetingActivityAndFinish(intent);
                    }
                }
            }, 400);
        }
    }

    /**
     * 大部分手机都能保持正常，只有少部分手机无法正常显示，显示的时候闪到下一个Activity。
     */
    private boolean isNormalDevice() {
        // For example, a BRAND of "OPPO" lowercases to "oppo", which contains the entry, so the
        // method returns false.
        String brand = Build.BRAND;
        for (String normalDevice : SPECIAL_DEVICES) {
            if (brand.toLowerCase().contains(normalDevice)) {
                return false;
            }
        }
        return true;
    }

    private void turnToRoomListActivity() {
        Intent intent = new Intent(LoadingActivity.this, RoomListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        finish();
    }

    private void turnToMeetingActivityAndFinish(Intent intent) {
        startActivity(intent);
        // The custom transition is used only on normal devices.
        if (isNormalDevice()) {
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        }
        finish();
    }

    private void requestEnterMeeting() {
        // Created once and reused, so retries and password answers act on the same startup object.
        if (startupRoomConfState == null) {
            startupRoomConfState = new StartupRoomConfState();
            startupRoomConfState.initAction(startupRoomCallback);
        }
        try {
            Gson gson = new Gson();
            ConfigChannelModel configModel = ConfigChannelModel.getInstance();
            String jsonString = gson.toJson(configModel.getConfigMap());
            LogUtil.i("Config Get", jsonString);
            // Pushes the local config file to the frame core. A failure here is only logged, and
            // the startup still begins.
            ConfigModel.getInstance().setToFrameCore(ConfigModel.getInstance().getLocalConfigFromFile());
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        startupRoomConfState.startupMeetingRoom();
        // Posted after every startup attempt, and cleared once onState reports 3.
        handler.postDelayed(timeoutRunnable, TO_TIME);
    }

    private boolean setPrivateRoomLinkLoginServer() {
        // Returns false when the list is empty or used up. Example with two servers: the first
        // call uses index 0 and the first retry uses index 1. The next call returns false, so
        // dealSessionFail gives up with code 2001.
        if (privateServers.size() == 0 || privateRoomLoginServerIndex >= privateServers.size()) {
            return false;
        }

        ServerParam serverParam = privateServers.get(privateRoomLoginServerIndex);
        ServerManager.getInstance().setCurServer(serverParam.mServerAddress, serverParam.mServerPort);
        privateRoomLoginServerIndex++;
        return true;
    }

    /**
     * 启动会议的消息回调
     */
    private StartupRoomConfStateNotify startupRoomCallback = new StartupRoomConfStateNotify() {

        /**
         * 启动会议的状态回调
         *
         * @param state 状态值
         */
        @Override
        public void onState(int state) {
            LogUtil.i(TAG, "OnState() state=" + state);
            enterRoomState = state;
            // Once state 3 is reached, the timeout no longer applies.
            if (state == 3) {
                handler.removeCallbacks(timeoutRunnable);
            }
            String muchProgressString = getEnterMeetingProgress(state);
            progressTextView.setText(muchProgressString);
        }

        @Override
        public void onSessionClosed() {
            LogUtil.i(TAG, "OnSessionClosed()");
            dealSessionFail();
        }

        @Override
        public void onSessionCreateFailed() {
            LogUtil.i(TAG, "OnSessionCreateFailed()");
            dealSessionFail();
        }

        @Override
        public void inputRoomPassword(String currentPassword) {
            LogUtil.i(TAG, "InputRoomPassword()");
            passwordErrorCount++;
            // On the first request, a password from the link is tried before the intent's
            // password. From the second request on, or when neither password exists, the dialog is
            // shown instead, and after a wrong answer it also shows an error.
            if (null != linkParser && null != linkParser.getRoomPassword() && passwordErrorCount <= 1) {
                startUpRoomWithPassword(linkParser.getRoomPassword());
            } else if (!TextUtils.isEmpty(roomPwd) && passwordErrorCount <= 1) {
                startUpRoomWithPassword(roomPwd);
            } else {
                InputPasswordDialog next = getInputPasswordDialog();
                next.show();
                if (passwordErrorCount > 1) {
                    next.setError(getString(R.string.passwordError));
                }
            }
        }

        @Override
        public void onNeedUpdate(boolean canCancel, String updateVersion, String[] info) {
            LogUtil.i(TAG, "OnNeedUpdate() mustUpdate=" + canCancel + " strUpgradeVersion=" + updateVersion);
            if (startupRoomConfState != null) {
                // The startup always continues with startupMeetingRoomWhenUpdateLater, whatever
                // canCancel says.
                startupRoomConfState.startupMeetingRoomWhenUpdateLater();
            }
        }

        @Override
        public void onActionResult(int result) {
            LogUtil.i(TAG, "OnActionResult() result=" + result);
            // Result 0 means the room is ready; any other value is a failure code.
            if (result == 0) {
                startMeetingActivity();
            } else {
                handleEnterRoomActionFail(result);
            }
        }

        @Override
        public void onUserCancel() {
            LogUtil.i(TAG, "OnUserCancel()");
        }

        private void handleEnterRoomActionFail(int result) {
            // 进入会议失败，标记为正常退出
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);

            int netCode = result;
            // Example: a room-list, search or trial entry that fails with 8450 is reported as 8469
            // instead. Other types keep 8450.
            if ((loginType == LOGIN_TYPE_ROOM_LIST || loginType == LOGIN_TYPE_ROOM_SEARCH || loginType == LOGIN_TYPE_TRYOUT)
                    && netCode == 8450) {
                netCode = 8469;
            }
            finishForEnterRoomFailResult(netCode);
        }
    };

    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing happens if the startup was already cancelled and cleared.
            if (null == startupRoomConfState) {
                return;
            }

            dealSessionFail();
        }
    };

    private void dealSessionFail() {
        // The && order matters: setPrivateRoomLinkLoginServer is reached only for private guest
        // links, the one route that sets privateServers. A retry removes the old timeout, restarts
        // the same startup on the next server, and posts a new timeout.
        if (loginType == LOGIN_TYPE_LINK_PRIVATE_ROOM_NUM && startupRoomConfState != null
                && setPrivateRoomLinkLoginServer()) {
            LogUtil.i(TAG, "private link login room, so try other address");
            handler.removeCallbacks(timeoutRunnable);
            startupRoomConfState.startupMeetingRoom();
            handler.postDelayed(timeoutRunnable, TO_TIME);

        } else {
            LogUtil.i(TAG, "startup timeout  cancelLogin startup");
            // When no server is left to try, the exit is marked normal and the screen closes with
            // code 2001.
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            finishForEnterRoomFailResult(2001);
        }
    }

    private String getEnterMeetingProgress(int progress) {
        String result;
        // States 0 to 10 have their own text; any other state shows "loading".
        switch (progress) {
            case 0:
                result = getString(R.string.enterProgess0);
                break;
            case 1:
                result = getString(R.string.enterProgess1);
                break;
            case 2:
                result = getString(R.string.enterProgess2);
                break;
            case 3:
                result = getString(R.string.enterProgess3);
                break;
            case 4:
                result = getString(R.string.enterProgess4);
                break;
            case 5:
                result = getString(R.string.enterProgess5);
                break;
            case 6:
                result = getString(R.string.enterProgess6);
                break;
            case 7:
                result = getString(R.string.enterProgess7);
                break;
            case 8:
                result = getString(R.string.enterProgess8);
                break;
            case 9:
                result = getString(R.string.enterProgess9);
                break;
            case 10:
                result = getString(R.string.enterProgess10);
                break;
            default:
                result = "loading";
                break;
        }
        return result;
    }

    private void releaseStartUpRoom() {
        // Cancels, then releases, on the current thread, and then clears the field.
        if (startupRoomConfState != null) {
            startupRoomConfState.cancelStartup();
        }
        if (startupRoomConfState != null) {
            startupRoomConfState.release();
        }
        startupRoomConfState = null;
    }

    private void startUpRoomWithPassword(String strPassWord) {
        // An empty password, or a startup that has already been cleared, is ignored. Otherwise the
        // password is written to the cached params before the startup resumes.
        if (!TextUtils.isEmpty(strPassWord) && startupRoomConfState != null) {
            LoginParam loginParam = ConfDataContainer.getInstance().getLoginInfoFromCache();
            loginParam.roomPassword = strPassWord;
            setLoginParam(loginParam);

            startupRoomConfState.startupMeetingRoomWhenInputRoomPassWord();
        }
    }

    private void setNormalExitAndCancelRoomLogin() {
        // 用户点击取消按钮，要设置 正常退出
        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        cancelRoomLogin();
    }

    private InputPasswordDialog getInputPasswordDialog() {
        InputPasswordDialog toast;
        // Below API 23 the dialog is built with an explicit style; newer versions use the default
        // constructor.
        if (Build.VERSION.SDK_INT < 23) {
            toast = new InputPasswordDialog(this, R.style.inputRoomPasswordDialog);
        } else {
            toast = new InputPasswordDialog(this);
        }
        toast.addButtonCallback(new InputPasswordDialog.ButtonCallback() {
            /**
             * 点击取消按钮
             */
            @Override
            public void cancelOnClick() {
                // Cancelling the dialog cancels the whole room startup and closes the screen.
                setNormalExitAndCancelRoomLogin();
            }

            @Override
            public void okOnClick(String password) {
                startUpRoomWithPassword(password);
            }
        });

        return toast;
    }

    /**
     * 账号登录失败后，提示或返回错误码并关闭页面
     */
    private void finishForLoginFailResult(int desc) {
        // Link and app-action launches show a toast. Every other launch returns the code to the
        // caller as the activity result code.
        if (!showLinkedOrThirdLoginFailToast(desc)) {
            setResult(desc);
        }
        finishWithAnimation();
    }

    private boolean showLinkedOrThirdLoginFailToast(int desc) {
        String action = getIntent().getAction();
        if (!Intent.ACTION_VIEW.equals(action) && !"intent_app_action".equals(action)) {
            return false;
        }

        // Status 400 is shown with the same message as code 8449.
        if (desc == 400 || desc == 8449) {
            desc = 8449;
        }
        ToastUtils.shortToast(ProtocolError.switchResult(getApplicationContext(), desc));
        return true;
    }

    private void finishForEnterRoomFailResult(int netCode) {
        ToastUtils.shortToast(ProtocolError.switchResult(getApplicationContext(), netCode));
        // Shows the message for the code, then cancels any startup; cancelRoomLogin also finishes
        // the screen.
        cancelRoomLogin();
    }

    private void finishWithAnimation() {
        // Every exit from this screen that should slide out uses this pair of animations.
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    private class PrivateRoomListLoadListener implements PrivateRoomListLoad.OnRoomListCallback {
        @Override
        public void onRoomList(List<MeetingRoomInfo> roomList) {
            Log.e("RoomMatch", "onRoomList  room size():-----" + roomList.size());
            // access meeting
            if (currentRoomId != -1 && currentRoomId != 0) {
                MeetingRoomInfo roomInfo = mathRoomId(currentRoomId, roomList);
                if (roomInfo != null) {
                    Log.e("RoomMatch", "匹配到会议室");
                    long roomId = roomInfo.getRoomId();
                    String roomNodeId = roomInfo.getRoomNodeId();
                    accountEnterMeeting(roomId, roomNodeId);
                } else {
                    Log.e("RoomMatch", "未匹配到会议室");
                    startRoomListActivity();
                }
            } else {
                Log.e("RoomMatch", "未找到会议室id");
                startRoomListActivity();
            }
        }

        @Override
        public void onRoomListFail(int failCode) {

        }
    }
}
