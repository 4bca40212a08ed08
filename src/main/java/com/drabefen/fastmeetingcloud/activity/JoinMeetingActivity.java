/*
 * Main screen where the user enters a room number and a nickname to join a meeting, logs in by
 * account, starts a tryout meeting or opens settings. onCreate sets the layout and registers with
 * HstActivityManager. initView then looks up the views, inflates the tryout dialog content and the
 * toolbar menu, and initData wires the listeners and restores the saved room number and nickname.
 * Every onResume re-syncs with the current server: it hides the tryout menu item, sets the
 * nickname length limit, refills the fields if the server type changed and applies a default
 * address. Join and tryout both open LoadingActivity for a result, and a result code of 2001 shows
 * a network-error toast. onStop cancels any pending update check.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.dialog.PrivateUpdateDialog;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.LoginHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.model.update.CheckUpdateManager;
import com.drabefen.fastmeetingcloud.model.update.UpdateResponse;
import com.drabefen.fastmeetingcloud.service.FSLiveService;
import com.drabefen.fastmeetingcloud.service.FakeService;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.InputUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.PermissionUtils;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;

import unnamed.AnalyticsTracker;

/**
 * 加入会议 Activity.
 * Main UI of FM, user can join, enter room-id and nick-name to enter the conference
 */
public class JoinMeetingActivity extends AppCompatActivity {

    private static final String TAG = "JoinMeetingActivity";
    /**
     * Shared by the join and tryout launches; onActivityResult checks it before reading the result
     * code.
     */
    private static final int REQUEST_CODE_1 = 1;

    private TextInputEditText edtTxtMeetingRoomNumber;
    private TextInputEditText edtTxtNickname;
    private Button btnJoinMeeting;
    private Button btnAccountLogin;
    private Button btnJump;
    private Button btnEnter;
    private Toolbar toolbar;
    private View tryoutView;
    /**
     * Built in initData around tryoutView; btnJump and btnEnter live inside it, not in the
     * activity layout.
     */
    private Dialog tryoutDialog;
    private MenuItem tryoutMenuItem;
    /**
     * Captured when the instance is constructed, then compared on each onResume to detect a
     * server-type change and updated afterwards.
     */
    private boolean cacheFmServer = ServerManager.getInstance().isCurFMServer();

    /**
     * 定义一个防止快速连击按钮的点击监听器, control the clicks of buttons
     */
    private NoRepeatClickListener noRepeatClickListener = new NoRepeatClickListener() {
        @Override
        protected void onNoRepeatClick(View v) {
            // One listener serves all four buttons, two on the screen and two in the tryout
            // dialog, and dispatches on the view id.
            int id = v.getId();
            // 如果是加入会议按钮 Join-Button 的点击
            if (id == R.id.btn_join_meeting) {
                AnalyticsTracker.onEvent(JoinMeetingActivity.this, "home_join");
                // Sets the normal-exit flag before navigating, as the account-login and tryout
                // menu paths also do.
                WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                startJoinMeeting();
                // 如果是登录按钮 Log-in-Button 的点击
            } else if (id == R.id.btn_account_login) {
                AnalyticsTracker.onEvent(JoinMeetingActivity.this, "home_login");
                WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                startLoginByAccount();
            } else if (id == R.id.btn_jump){
                // Skip only closes the dialog, while enter also starts the tryout meeting.
                tryoutDialog.dismiss();
            } else if (id == R.id.btn_enter){
                tryoutDialog.dismiss();
                startTryout();
            }
        }
    };

    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * 监听会议房间号与昵称的输入，实现按钮状态的变化
         * 当会议室号长度大于等于5且昵称不为空字符串（空白字符串）的时候才可以点击加入会议。
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Attached to both fields, so editing either one re-evaluates the button. For example,
            // room "1234" disables it; room "12345" with nickname "  " disables it; room "12345"
            // with nickname "ab" enables it.
            boolean canJoinMeeting = true;
            if (edtTxtMeetingRoomNumber.length() < 5) {
                canJoinMeeting = false;
            }
            if (edtTxtNickname.length() < 1 || InputUtil.isAllSpace(edtTxtNickname.getText().toString())) {
                canJoinMeeting = false;
            }
            if (canJoinMeeting) {
                btnJoinMeeting.setEnabled(true);
            } else {
                btnJoinMeeting.setEnabled(false);
            }
        }
    };

    /**
     * 主界面输入框获得焦点后，将光标移到所输入内容的末尾，方便修改
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds because this listener is only set on the two TextInputEditText
            // fields.
            UiHelper.setEditTextSelectionToEnd((EditText) v);
        }
    };

    /**
     * 检查APP是否发生过崩溃退出，然后接着崩溃处理逻辑恢复会议
     *
     * @return 如果没有发生崩溃，返回true
     */
    private boolean checkCrashLogin() {
        // Returns true when the stored login param marks a normal exit. Otherwise userLoginType 1
        // reopens account login and 2 rejoins with the current field contents; any other type does
        // nothing but still returns false.
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        // 如果没有发生过崩溃退出，则不处理
        if (loginParam.exitNormalOnMeetingRoom) {
            return true;
        }

        int userType = loginParam.userLoginType;
        if (userType == 1) {
            startLoginByAccount();
        } else if (userType == 2) {
            startJoinMeeting();
        }
        return false;
    }

    private void checkUpdate() {
        // Only success has a visible effect, and showUpdateDialog still drops it if the activity
        // is finishing.
        CheckUpdateManager.checkUpdate(new CheckUpdateManager.CheckUpdateCallBack() {
            @Override
            public void checkCanceled() {
                LogUtil.i(TAG, "checkCanceled()");
            }

            @Override
            public void checkFail(CheckUpdateManager.CheckUpdateState errorCode) {
                LogUtil.i(TAG, "onCheckFail() errorCode=" + errorCode);
            }

            @Override
            public void checkSuccess(UpdateResponse response) {
                showUpdateDialog(response);
            }
        });
    }

    /**
     * 初始化主界面准备数据
     */
    private void initData() {
        // 添加按钮的点击监听器
        btnJoinMeeting.setOnClickListener(noRepeatClickListener);
        btnAccountLogin.setOnClickListener(noRepeatClickListener);
        btnJump.setOnClickListener(noRepeatClickListener);
        btnEnter.setOnClickListener(noRepeatClickListener);
        edtTxtMeetingRoomNumber.addTextChangedListener(editTextWatcher);
        edtTxtNickname.addTextChangedListener(editTextWatcher);
        edtTxtNickname.addTextChangedListener(new DropTextWatcher(edtTxtNickname));
        edtTxtMeetingRoomNumber.setOnFocusChangeListener(focusChangeListener);
        edtTxtNickname.setOnFocusChangeListener(focusChangeListener);
        setToolbarMenuListener();

        // Depends on initView having inflated tryoutView, so initView must run before initData.
        tryoutDialog = new Dialog(this, R.style.inputRoomPasswordDialog);
        tryoutDialog.setContentView(tryoutView);

        showTryoutDialog();
        // Runs after the text watchers are attached, so the restored text triggers
        // afterTextChanged and the join button state matches it.
        setRoomIdAndNickNameText();
        AnalyticsTracker.onEvent(this, "home_load");
    }

    private void initView() {
        edtTxtMeetingRoomNumber = (TextInputEditText) findViewById(R.id.meeting_room_number_edittext);
        edtTxtNickname = (TextInputEditText) findViewById(R.id.nick_name_edittext);
        btnJoinMeeting = (Button) findViewById(R.id.btn_join_meeting);
        btnAccountLogin = (Button) findViewById(R.id.btn_account_login);
        tryoutView = LayoutInflater.from(this).inflate(R.layout.dialog_tryout_meeting, null);
        btnJump = (Button) tryoutView.findViewById(R.id.btn_jump);
        btnEnter = (Button) tryoutView.findViewById(R.id.btn_enter);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu is inflated here so the findItem lookup below can resolve the tryout item.
        toolbar.inflateMenu(R.menu.join_meeting_menu);
        // 马上体验的菜单项
        tryoutMenuItem = toolbar.getMenu().findItem(R.id.tryout);
    }

    private void setNickNameMaxLength() {
        boolean isFMServer = ServerManager.getInstance().isCurFMServer();
        // FM服务器与其他服务器的昵称长度限制不同
        if (isFMServer) {
            // setFilters replaces the whole filter array, so only this length limit applies: 20
            // characters on the FM server and 63 otherwise.
            edtTxtNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        } else {
            edtTxtNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(63)});
        }
    }

    private void setRoomIdAndNickNameText() {
        // Index 0 holds the room number and index 1 the nickname, matching the order passed to
        // saveRoomNumAndNickname.
        String[] roomNumAndNickname = LoginHelper.getRoomNumAndNickname();

        edtTxtNickname.setText(roomNumAndNickname[1]);
        edtTxtMeetingRoomNumber.setText(roomNumAndNickname[0]);

        UiHelper.setEditTextSelectionToEnd(edtTxtMeetingRoomNumber);
        UiHelper.setEditTextSelectionToEnd(edtTxtNickname);
    }

    private void setToolbarMenuListener() {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int menuId = menuItem.getItemId();
                if (menuId == R.id.tryout) {
                    AnalyticsTracker.onEvent(BaseApplication.getContext(), "home_demo");
                    WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
                    startTryout();
                } else if (menuId == R.id.setting) {
                    startSettingActivity();
                }
                // Returns true for every item, so clicks on unlisted ids are also reported as
                // handled.
                return true;
            }
        });
    }

    private void setTryoutMenuItemVisible() {
        // Runs on every onResume, so the tryout menu entry is hidden each time the screen returns.
        tryoutMenuItem.setVisible(false);
    }

    private void showTryoutDialog() {
        XmlUtil.isFirstShowTryoutDialog(this);
    }

    private void showUpdateDialog(UpdateResponse response) {
        // The update callback can arrive after the user leaves; this avoids showing a dialog on a
        // window that is going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        PrivateUpdateDialog updateDialog = new PrivateUpdateDialog(this, R.style.inputRoomPasswordDialog);
        updateDialog.setUpdateResponse(response);
        updateDialog.show();
    }

    private void startFSLive() {
        // 只在API18-23中启动后台service
        int apiLevel = Build.VERSION.SDK_INT;
        // Covers API 18 through 23 inclusive: SDK 23 starts both services, SDK 24 starts neither.
        // A failed start is only logged.
        if (apiLevel >= 18 && apiLevel <= 23) {
            try {
                startService(new Intent(this, FSLiveService.class));
                startService(new Intent(this, FakeService.class));
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }

    private void startJoinMeeting() {
        // The soft keyboard is hidden before any early return, so it closes even when nothing else
        // happens.
        SystemUtils.hideSoftInput(this, btnJoinMeeting);
        /*
         * 保存会议号和昵称信息，以便下次启动时使用
         */
        String meetingRoomNum = edtTxtMeetingRoomNumber.getText().toString();
        String nickname = edtTxtNickname.getText().toString();
        // The button check already requires five characters, but checkCrashLogin can call this
        // directly, so empty fields are rejected again here.
        if (TextUtils.isEmpty(meetingRoomNum) || TextUtils.isEmpty(nickname)) {
            return;
        }
        LoginHelper.saveRoomNumAndNickname(meetingRoomNum, nickname);

        /*
         *  判断网络状态，根据网络状态作相应的提示
         */
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.shortToast(R.string.netError);
            return;
        }

        /*
         * 跳转到等待进入会议室的界面
         */
        Intent intent = new Intent(this, LoadingActivity.class);
        // Long.parseLong needs the room number to be all digits and within long range; other input
        // throws NumberFormatException here.
        intent.putExtra("roomId", Long.parseLong(meetingRoomNum));
        intent.putExtra("nickname", nickname);
        // The action string tells LoadingActivity to do a normal join rather than a tryout, which
        // uses the other action and sends no extras.
        intent.setAction("INTENT_ACTION_JOIN_MEETING");
        // Started for result so that a 2001 code from LoadingActivity reaches onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_1);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    private void startLoginByAccount() {
        Intent intent = new Intent(this, AccountLoginActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate2, R.anim.activity_translate1);
    }

    private void startSettingActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    private void startTryout(){
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.setAction("INTENT_ACTION_TRYOUT_MEETING");
        startActivityForResult(intent, REQUEST_CODE_1);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    public void initDefaultAddress() {
        // Leaves things alone when the cached login info says a server address was already set.
        // Otherwise it takes the first configured default server, and does nothing if that list is
        // null or empty.
        if (ConfDataContainer.getInstance().getLoginInfoFromCache().setServerAddr) {
            return;
        }
        String[] defServers = ConfConfig.getInstance().readClientConfig().lsDefServer;
        if (defServers != null && defServers.length > 0) {
            ServerManager.getInstance().setServer(defServers[0], "1089", true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 如果LoadingActivity返回的resultCode=2001，说明登录服务器失败
        // 应该通知使用者当前网络状态异常
        if (requestCode == REQUEST_CODE_1 && resultCode == 2001) {
            ToastUtils.shortToast(R.string.netError);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "JoinMeetingActivity onCreate called");
        DeviceUtil.setSceernOrient(this, R.layout.activity_join_meeting);
        HstActivityManager.getInstance().addActivity(this);

        // initView must come first, since initData uses every view it looks up.
        initView();
        initData();

        startFSLive();

        // 检查权限
        PermissionUtils.requestAllPermissions(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        // Reset runs before isCurFMServer is read below, so the nickname limit and the change
        // check both see the restored server.
        ServerManager.getInstance().resetServerByLastConfig();

        setTryoutMenuItemVisible();
        setNickNameMaxLength();

        // 服务器类型变化时，重新显示会议号和昵称
        boolean isFMServer = ServerManager.getInstance().isCurFMServer();
        // For example, if the instance was created on the FM server and settings switched to
        // another server, the fields are reloaded once and the cache is updated to match.
        if (cacheFmServer != isFMServer) {
            setRoomIdAndNickNameText();
            cacheFmServer = isFMServer;
        }

        // 如果服务器地址设置过，则不设置，没设置过通过配置文件获取
        initDefaultAddress();

        super.onResume();
        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onStop() {
        // Cancelled before the activity stops so a late result does not try to show the update
        // dialog.
        CheckUpdateManager.cancelCheckUpdate();
        super.onStop();
    }

}
