/*
 * Shows one meeting room's details (name, number, online count and the user's role) and offers
 * invite, edit and delete. The room ID, a fallback online count and whether the user came from
 * their own room list arrive as intent extras. The details are fetched over HTTP on every
 * onResume. Both HTTP callbacks only post messages to a static UIHandler, which checks that the
 * activity is still active before it updates views, dismisses the progress dialog or shows a
 * toast. Deleting goes through a SureDialog confirmation, the progress dialog and a second
 * request, and a successful delete closes the screen. The fetched room is also kept in GlobalData,
 * where doInvite reads it to build the share text.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.dialog.SureDialog;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会议详情界面
 */
public class MeetingInfoActivity extends AppCompatActivity {

    private final static String TAG = "MeetingInfoActivity";
    /**
     * These are message codes for handler. fail callbacks post their own error code as the what
     * value, and handleMessage switches on those codes as well.
     */
    private final static int HANDLER_MSG_ROOM_INFO = 1;
    private final static int HANDLER_MSG_DELETE_ROOM_SUCCESS = 2;
    private final static int HANDLER_MSG_UKNOW_ERROR = 3;
    private final static int HANDLER_MSG_DELETE_ROOM_FAILE = 4;

    /**
     * 返回按钮
     */
    private Button btnBack;
    /**
     * 编辑按钮
     */
    private Button btnEdit;
    /**
     * 删除按钮
     */
    private Button btnDelete;
    /**
     * 邀请按钮
     */
    private Button btnInvite;
    /**
     * 会议名称
     */
    private TextView tvMeetingName;
    /**
     * 会议号码
     */
    private TextView tvMeetingNumber;
    /**
     * 在线人数
     */
    private TextView tvOnlineNumber;
    /**
     * 个人角色
     */
    private TextView tvUserRole;

    /**
     * Set from the intent in dealIntent, or -1 when the extra is missing. Used for the fetch,
     * delete and edit requests.
     */
    private long roomId;

    /**
     * 加入房间时的在线人数
     */
    private long curUserCount;

    private ProgressDialog progressDialog;
    /**
     * Built by a field initializer while the activity is constructed on the main thread. The
     * no-argument Handler constructor binds it to that thread's looper, so messages posted from
     * the HTTP callbacks are handled there.
     */
    private UIHandler handler = new UIHandler(this);
    private SureDialog sureDialog;

    /**
     * Static, with only a weak reference, so queued messages do not hold the activity. Once the
     * activity is gone or no longer active, messages are dropped at the isActivityActive check.
     */
    private static class UIHandler extends Handler {
        private WeakReference<MeetingInfoActivity> weakReference;

        UIHandler(MeetingInfoActivity activity) {
            super();
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MeetingInfoActivity activity = weakReference.get();
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }
            switch (msg.what) {
                case HANDLER_MSG_ROOM_INFO:
                    MeetingRoomInfo roomInfo = (MeetingRoomInfo) msg.obj;
                    activity.handler.displayMeetingInfo(roomInfo, activity);
                    break;
                case HANDLER_MSG_DELETE_ROOM_SUCCESS:
                    activity.progressDialog.dismiss();
                    activity.showDeleteRoomSuccessToastWithFinish();
                    break;
                case HANDLER_MSG_DELETE_ROOM_FAILE:
                    activity.progressDialog.dismiss();
                    ToastUtils.shortToast((String)msg.obj);
                    break;
                // Failure code 2001 from a fail callback dismisses the progress dialog and shows
                // the network error toast.
                case 2001:
                    activity.progressDialog.dismiss();
                    ToastUtils.shortToast(activity.getString(R.string.netError));
                    break;
                // Any other code, including HANDLER_MSG_UKNOW_ERROR and unlisted failure codes,
                // dismisses the progress dialog and shows the unknown error toast.
                default:
                    handleUnknownErrorMsg(activity);
                    break;
            }
        }

        /**
         * An empty room name leaves the previous text, while the number and count are always
         * written. The three action buttons are enabled only here, so they become usable once a
         * room info response has been displayed.
         */
        private void displayMeetingInfo(MeetingRoomInfo roomInfo, MeetingInfoActivity activity) {
            if (roomInfo == null) {
                return;
            }
            String roomName = roomInfo.getRoomName();
            if (!TextUtils.isEmpty(roomName)) {
                activity.tvMeetingName.setText(roomName);
            }
            long meetingNumber = roomInfo.getRoomId();
            activity.tvMeetingNumber.setText(String.valueOf(meetingNumber));
            long curUserCount = roomInfo.getCurUserCount();
            activity.tvOnlineNumber.setText(String.valueOf(curUserCount));
            byte userRole = roomInfo.getUserRight();
            String userRightString = activity.getUserRightString(userRole);
            // Rights outside 0 to 3 map to an empty string, which leaves the role view unchanged.
            if (!TextUtils.isEmpty(userRightString)) {
                activity.tvUserRole.setText(userRightString);
            }
            activity.btnEdit.setEnabled(true);
            activity.btnDelete.setEnabled(true);
            activity.btnInvite.setEnabled(true);
        }

        private void handleUnknownErrorMsg(MeetingInfoActivity activity) {
            activity.progressDialog.dismiss();
            ToastUtils.shortToast(activity.getString(R.string.uknowError));
        }
    }

    /**
     * Runs when the user confirms deletion. The progress dialog stays up until a delete result
     * message dismisses it.
     */
    private SureDialog.ClickListener clickListener = new SureDialog.ClickListener() {
        @Override
        public void sure(SureDialog dialog) {
            progressDialog.show();
            deleteRoom(roomId);
        }
    };


    private class SimpleNoRepeatClickListener extends NoRepeatClickListener {
        @Override
        protected void onNoRepeatClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    UiHelper.finishWithLeftEnterAndQuitAnimation(MeetingInfoActivity.this);
                    break;
                case R.id.btn_invite:
                    doInvite();
                    break;
                case R.id.btn_edit:
                    startEditRoomActivity();
                    break;
                case R.id.btn_delete:
                    // The cancel button is made visible right after showing, on every delete
                    // click.
                    sureDialog.show();
                    sureDialog.setCancelBtnVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 区分是否是从我的房间跳转过来的
     */
    private boolean isFromMyRoom = false;

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume()");
        // Refetching on each resume also refreshes the view after returning from the edit screen.
        requestRoomInfo(roomId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause()");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtil.setSceernOrient(this, R.layout.activity_meeting_info);
        HstActivityManager.getInstance().addActivity(this);
        // dealIntent must run before initData, because setEdtAndDelBtnVisibility reads the
        // isFromMyRoom value that dealIntent sets.
        dealIntent();
        initView();
        initData();
    }

    private void dealIntent() {
        Intent intent = getIntent();
        roomId = intent.getLongExtra("roomId", -1);
        // This fallback online count is used when the server reports zero. It is 0 when the extra
        // is not passed.
        curUserCount = intent.getLongExtra("curUserCount", 0);
        isFromMyRoom = intent.getBooleanExtra("isFromMyRoom", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnEdit = findViewById(R.id.btn_edit);
        btnDelete = findViewById(R.id.btn_delete);
        btnInvite = findViewById(R.id.btn_invite);
        tvMeetingName = findViewById(R.id.tv_meeting_name);
        tvMeetingNumber = findViewById(R.id.tv_meeting_number);
        tvOnlineNumber = findViewById(R.id.tv_meeting_current_number);
        tvUserRole = findViewById(R.id.tv_meeting_role);
    }

    /**
     * One listener instance serves all four buttons and dispatches on view ID.
     */
    private NoRepeatClickListener buttonClickListener = new SimpleNoRepeatClickListener();


    private void initData() {
        btnBack.setOnClickListener(buttonClickListener);
        btnEdit.setOnClickListener(buttonClickListener);
        btnDelete.setOnClickListener(buttonClickListener);
        btnInvite.setOnClickListener(buttonClickListener);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.waiting));
        sureDialog = new SureDialog(this, R.style.inputRoomPasswordDialog);
        sureDialog.setClickListener(clickListener);
        // Runs once at creation, using GlobalData's current user at that moment.
        setEdtAndDelBtnVisibility();
    }

    private void requestRoomInfo(long roomId) {
        new HttpRequest(this).roomInfoRequest(roomId, roomInfoRequestCallback);
    }


    private HttpCallback roomInfoRequestCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int error) {
            handler.sendEmptyMessage(error);
        }

        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                return;
            }
            try {
                // string() reads the whole body and can be called only once per response. An
                // IOException while reading becomes the unknown error message.
                String string = response.body().string();
                if (TextUtils.isEmpty(string)) {
                    handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                    return;
                } else {
                    LogUtil.i(TAG, string);
                    Gson gson = new Gson();
                    GsonCommon gsonCommon = gson.fromJson(string, GsonCommon.class);
                    MeetingRoomInfo roomInfo = gsonCommon.getRoomInfo();
                    // A parsed response without room info posts nothing, so the views and buttons
                    // stay as they were.
                    if (roomInfo != null) {
                        // 服务器未返回在线人数时使用传入的在线人数
                        if (roomInfo.getCurUserCount() == 0) {
                            roomInfo.setCurUserCount(curUserCount);
                        }
                        // Stored globally before posting, so doInvite sees the latest fetched
                        // room.
                        GlobalData.setRoomInfo(roomInfo);
                        Message message = handler.obtainMessage();
                        message.what = HANDLER_MSG_ROOM_INFO;
                        message.obj = roomInfo;
                        handler.sendMessage(message);
                    }
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "catch exception");
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
            }
        }
    };

    private void deleteRoom(long roomId) {
        new HttpRequest(this).deleteRoom(roomId, deleteCallback);
    }

    private HttpCallback deleteCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int error) {
            handler.sendEmptyMessage(error);
        }

        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                return;
            }
            try {
                String string = response.body().string();
                if (TextUtils.isEmpty(string)) {
                    handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                    return;
                } else {
                    Gson gson = new Gson();
                    GsonCommon gsonCommon = gson.fromJson(string, GsonCommon.class);
                    // resCode 1 with a message of exactly "success" counts as deleted. resCode -1
                    // shows the server's message as a toast. Anything else, including resCode 1
                    // with another message, is an unknown error.
                    if (gsonCommon.getResCode() == 1 && gsonCommon.getResMessage().equals("success")) {
                        handler.sendEmptyMessage(HANDLER_MSG_DELETE_ROOM_SUCCESS);
                    }else if(gsonCommon.getResCode() == -1){
                        Message msg = handler.obtainMessage();
                        msg.what = HANDLER_MSG_DELETE_ROOM_FAILE;
                        msg.obj = gsonCommon.getResMessage();
                        handler.sendMessage(msg);
                    }else{
                        handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                    }
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "catch exception");
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
            }
        }
    };

    /**
     * 邀请
     */
    private void doInvite() {
        MeetingRoomInfo roomInfo = GlobalData.getRoomInfo();
        // Returns whenever the URL chosen for the room's verify mode is empty.
        if (roomInfo == null) {
            return;
        }
        String url;
        // Verify mode 3 takes the non-registered attendee URL, and any other mode takes the
        // registered attendee URL.
        if (roomInfo.getVerifyMode() == 3) {
            url = roomInfo.getNonRegUserAttendURL();
        }else{
            url = roomInfo.getRegUserAttendURL();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The share text is the invite string with the URL appended directly, with no separator.
        String shareMessage = getString(R.string.invite_msg);
        shareMessage = shareMessage + url;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        // Wrapped in a chooser so the user picks the sharing app each time.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
    }

    private void setEdtAndDelBtnVisibility() {
        CurrentUserInfo curInfo = GlobalData.getCurrentUserInfo();
        if (curInfo == null) {
            return;
        }
        String userLevel = curInfo.getUserLevel();
        if (TextUtils.isEmpty(userLevel)) {
            return;
        }
        // This is the only place the edit and delete buttons are made visible. If the user info or
        // level is missing, or the check fails, they keep their layout visibility.
        if (shouldShowAdminButton(userLevel)) {
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            //邀请按钮隐藏但仍占位
            btnInvite.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: level "1" opened from the user's own room list shows the buttons. Level "2" opened
     * from elsewhere does not, and neither does level "3".
     */
    private boolean shouldShowAdminButton(String userLevel){
        //用户级别为1或2且从我的房间进入时显示编辑和删除按钮
        return (userLevel.equals("2") || userLevel.equals("1")) && isFromMyRoom;
    }

    private void showDeleteRoomSuccessToastWithFinish() {
        ToastUtils.shortToast(R.string.deleteSuccess);
        finish();
        // Closes with the same slide-out animation as the back key.
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    private void startEditRoomActivity() {
        Intent intent = new Intent(this, CreateMeetingActivity.class);
        intent.setAction("INTENT_EDIT_ROOM");
        // The edit screen receives only the room ID and the edit action string.
        intent.putExtra("roomId", roomId);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * Each of the numeric rights 0 to 3 maps to its own role string resource.
     */
    private String getUserRightString(byte userRight) {
        if (userRight == 0) {
            return getString(R.string.metting_roletype0);
        } else if (userRight == 1) {
            return getString(R.string.metting_roletype1);
        } else if (userRight == 2) {
            return getString(R.string.metting_roletype2);
        } else if (userRight == 3) {
            return getString(R.string.metting_roletype3);
        } else {
            return "";
        }
    }
}
