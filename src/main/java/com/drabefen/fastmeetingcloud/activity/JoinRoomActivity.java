/*
 * Lets the user type a meeting room ID and a nickname, then hands both to LoadingActivity to join
 * the meeting. Both fields start with the values saved in LoginHelper. One text watcher decides
 * after every edit whether the join button is enabled. Pressing join hides the keyboard, starts
 * the join only when the network is up, and stores the typed values back through LoginHelper so
 * the next visit starts from them. The activity registers with HstActivityManager on create and
 * removes itself on destroy.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.LoginHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.InputUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import unnamed.AnalyticsTracker;

/**
 * 加入会议界面
 */
public class JoinRoomActivity extends LinkEnterFinishActivity implements View.OnClickListener {

    private final static String TAG = "JoinRoomActivity";

    /**
     * 返回按钮
     */
    private Button btnBack;
    /**
     * 加入会议按钮
     */
    private Button btnJoinMeeting;

    /**
     * 会议房间ID
     */
    private TextInputEditText edtTxtRoomId;

    /**
     * 昵称
     */
    private TextInputEditText edtTxtNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is passed to DeviceUtil here, and the findViewById lookups in initView come
        // after it.
        DeviceUtil.setSceernOrient(this, R.layout.activity_join_room);
        HstActivityManager.getInstance().addActivity(this);
        initView();
        // initData must follow initView, because it attaches listeners to the views looked up
        // there.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
                break;
            case R.id.btn_join_meeting:
                AnalyticsTracker.onEvent(this, "meeting_join_ok");
                SystemUtils.hideSoftInput(this, v);
                startJoinMeeting();
                // Saving runs even when startJoinMeeting returned early for lack of network, so
                // the typed values are kept either way. The arguments go nickname first, then room
                // number.
                saveJoinInfo(edtTxtNickname.getText().toString(), edtTxtRoomId.getText().toString());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here. Auto-repeats while the key is held fall
        // through to default handling. The screen leaves with the same slide animation as the back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        btnJoinMeeting = findViewById(R.id.btn_join_meeting);
        edtTxtRoomId = findViewById(R.id.edtTxt_room_id);
        edtTxtNickname = findViewById(R.id.nick_name_edittext);
        // The nickname is capped at 20 characters when isCurFMServer is true and at 63 otherwise.
        // The length filter cuts extra input instead of rejecting the edit.
        if (ServerManager.getInstance().isCurFMServer()){
            edtTxtNickname.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(20)});
        }else{
            edtTxtNickname.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(63)});
        }
    }

    private void initData() {
        btnBack.setOnClickListener(this);
        btnJoinMeeting.setOnClickListener(this);
        edtTxtRoomId.addTextChangedListener(editTextWatcher);
        edtTxtNickname.addTextChangedListener(editTextWatcher);
        // The nickname field gets DropTextWatcher in addition to the shared enable watcher.
        edtTxtNickname.addTextChangedListener(new DropTextWatcher(edtTxtNickname));
        edtTxtRoomId.setOnFocusChangeListener(focusChangeListener);
        edtTxtNickname.setOnFocusChangeListener(focusChangeListener);
        // Prefill runs last, after the watchers are attached, so its setText calls fire
        // afterTextChanged and the join button starts in the right state for the saved values.
        setRoomIdAndNickNameText();
    }

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both gaining and losing focus, placing the cursor after the last character.
            UiHelper.setEditTextSelectionToEnd((EditText) v);
        }
    };

    private TextWatcher editTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are checked on every edit, not just the one that changed. Example: room
            // ID "1234" disables join whatever the nickname. "12345" with nickname "   " also
            // disables it, because all-space names fail. "12345" with "Li" enables it.
            boolean bResult = true;
            //房间Id至少输入5个字符
            if (edtTxtRoomId.length() < 5) {
                bResult = false;
            }
            //昵称长度不能为零
            if (edtTxtNickname.length() < 1 || InputUtil.isAllSpace(edtTxtNickname.getText().toString())) {
                bResult = false;
            }

            if (bResult) {
                btnJoinMeeting.setEnabled(true);
            } else {
                btnJoinMeeting.setEnabled(false);
            }
        }
    };

    private void startJoinMeeting() {
        // With no network, only a toast is shown and the screen stays open.
        if (!NetUtil.isNetworkAvailable(JoinRoomActivity.this)) {
            ToastUtils.shortToast(getString(R.string.netError));
            return;
        }

        String strRoomId = edtTxtRoomId.getText().toString();
        String strNickName = edtTxtNickname.getText().toString();
        // The room ID travels as a long parsed from the text. The nickname travels as the raw
        // string, spaces included.
        if (!TextUtils.isEmpty(strRoomId) && !TextUtils.isEmpty(strNickName)) {
            //开始加入会议
            Intent intent = new Intent(this, LoadingActivity.class);
            intent.putExtra("roomId", Long.parseLong(strRoomId));
            intent.putExtra("nickname", strNickName);
            intent.setAction("INTENT_ACTION_ROOM_LIST_JOIN_MEETING");
            startActivity(intent);
            // This screen finishes once LoadingActivity is started, so going back from there does
            // not return here.
            finish();
            LogUtil.i(TAG, "start to join meeting");
        }
    }

    private void setRoomIdAndNickNameText() {
        // Index 0 holds the room number and index 1 the nickname.
        String[] roomNumAndNickname = LoginHelper.getRoomNumAndNickname();
        edtTxtNickname.setText(roomNumAndNickname[1]);
        edtTxtRoomId.setText(roomNumAndNickname[0]);
        UiHelper.setEditTextSelectionToEnd(edtTxtRoomId);
    }

    private void saveJoinInfo(String nickName, String roomNum) {
        // Null values are stored as empty strings.
        nickName = nickName == null ? "" : nickName;
        roomNum = roomNum == null ? "" : roomNum;
        LoginHelper.saveRoomNumAndNickname(roomNum, nickName);
    }

}
