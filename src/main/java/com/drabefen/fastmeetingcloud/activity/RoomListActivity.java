/*
 * Runs the main screen after login. A meeting list fragment and a settings fragment share one
 * container, and the radio group switches between them by hiding one and showing the other, with
 * the title and action buttons following the selected tab. onCreate finds the views, then creates
 * the fragments and listeners, then adds both fragments with settings hidden. The back key opens a
 * confirm dialog that leads to exitRoomList, which either hands the exit to the list fragment
 * through ExitRoomListListener or finishes with a slide animation. A one-time guide popup covers
 * the screen when the window gains focus and darkens the status bar until it is dismissed.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.fragment.BaseRoomListFragment;
import com.drabefen.fastmeetingcloud.fragment.PrivateRoomListFragment;
import com.drabefen.fastmeetingcloud.fragment.RoomListFragment;
import com.drabefen.fastmeetingcloud.fragment.SettingFragment;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.fastmeetingcloud.view.ExitRoomListDialog;
import com.drabefen.fastmeetingcloud.view.StandardDialog;

import unnamed.AnalyticsTracker;

public class RoomListActivity extends LinkEnterFinishActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "RoomListActivity";

    private RadioGroup radioGroup;
    private Button btnSearch;
    private Button btnCreateMeeting;
    private Button btnJoin;
    private TextView tvTitle;
    private RelativeLayout rlButtonGroup;

    // 加入会议引导popup
    private PopupWindow joinMeetingPopup;
    private View joinMeetingPopupView;
    private ImageView ivKnow;

    private ExitRoomListDialog exitRoomListDialog;
    /**
     * Both fragments are created in initData and attached in setDefaultFragment, and
     * changeFragment only toggles their visibility, so each keeps its state across tab switches.
     */
    private SettingFragment settingFragment;
    private BaseRoomListFragment roomListFragment;
    /**
     * Set only when the list fragment is a PrivateRoomListFragment; null on the account server,
     * where exitRoomList always finishes directly.
     */
    private ExitRoomListListener listener;

    /**
     * True between onPause and onResume; changeFragment checks it so no fragment transaction is
     * committed while the activity is paused.
     */
    private boolean isPause = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate()");

        // 设置屏幕方向
        DeviceUtil.setSceernOrient(this, R.layout.activity_room_list);

        HstActivityManager.getInstance().addActivity(this);

        // Order matters: initData attaches listeners to the views found here, and
        // setDefaultFragment needs the fragments that initData creates.
        initView();
        initData();

        setDefaultFragment();

        AnalyticsTracker.onEvent(RoomListActivity.this, "meeting_launch");
    }

    @Override
    protected void onDestroy() {
        // Dialogs and popups still showing when the activity is destroyed leak their window, so
        // both are dismissed before super.onDestroy.
        if (isExitRoomListDialogShowing()) {
            exitRoomListDialog.dismiss();
        }
        if (joinMeetingPopup != null && joinMeetingPopup.isShowing()) {
            joinMeetingPopup.dismiss();
        }

        super.onDestroy();

        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first key-down event, so holding back does not
        // fire it again. An open guide popup is closed first, and only a second press asks about
        // exiting.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (joinMeetingPopup.isShowing()) {
                joinMeetingPopup.dismiss();
                return true;
            }

            showExitRoomListDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();

        LogUtil.i(TAG, "onStart()");
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.i(TAG, "onResume()");

        isPause = false;

        AnalyticsTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        isPause = true;

        AnalyticsTracker.onPause(this);
    }

    /**
     * 改变fragment
     */
    private void changeFragment(int resId) {
        // While paused, the checked change is ignored and no transaction is committed, because
        // committing after state has been saved throws IllegalStateException.
        if (isPause) {
            return;
        }

        FragmentManager fragmentMananger = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentMananger.beginTransaction();

        if (resId == R.id.rb_meeting) {
            fragmentTransaction.hide(settingFragment);
            fragmentTransaction.show(roomListFragment);
            // INVISIBLE, not GONE, on the settings tab keeps the button group's space in the
            // layout, so the container below does not shift when tabs change.
            rlButtonGroup.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.meeting));

            AnalyticsTracker.onEvent(RoomListActivity.this, "meeting_load");
        } else if (resId == R.id.rb_setting) {
            fragmentTransaction.hide(roomListFragment);
            fragmentTransaction.show(settingFragment);
            rlButtonGroup.setVisibility(View.INVISIBLE);
            tvTitle.setText(getString(R.string.setting));

            AnalyticsTracker.onEvent(RoomListActivity.this, "setting_load");
        }

        fragmentTransaction.commit();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The account server uses RoomListFragment. Any other server uses PrivateRoomListFragment,
        // which the cast below requires to implement ExitRoomListListener (otherwise it throws
        // ClassCastException), so the back-key exit is routed through it.
        if(ServerManager.getInstance().isCurFMServer()){
            // 创建帐号会议列表的fragment
            roomListFragment = new RoomListFragment();
        }else{
            // 创建非帐号即时会议列表的fragment
            roomListFragment = new PrivateRoomListFragment();
            setExitRoomListListener((ExitRoomListListener)roomListFragment);
        }

        settingFragment = new SettingFragment();

        btnSearch.setOnClickListener(this);
        btnCreateMeeting.setOnClickListener(this);
        btnJoin.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);

        // MATCH_PARENT in both directions makes the popup a full-screen overlay, so the touch
        // listener on its root view catches a tap anywhere.
        joinMeetingPopup = new PopupWindow(joinMeetingPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        joinMeetingPopup.setOnDismissListener(popupDismissListener);
        joinMeetingPopupView.setOnTouchListener(popupTouchListener);

        AnalyticsTracker.onEvent(RoomListActivity.this, "login_ok");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        btnSearch = (Button) findViewById(R.id.btn_search);
        btnCreateMeeting = (Button) findViewById(R.id.btn_create_room);
        btnJoin = (Button) findViewById(R.id.btn_join_meeting);
        radioGroup = (RadioGroup) findViewById(R.id.rg_check);
        rlButtonGroup = (RelativeLayout) findViewById(R.id.rl_button_group);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        // Inflated with a null parent because the view becomes the content of a PopupWindow, not a
        // child of the activity layout.
        joinMeetingPopupView = LayoutInflater.from(this).inflate(R.layout.popup_join_meeting, null);
        ivKnow = (ImageView) joinMeetingPopupView.findViewById(R.id.iv_know);
    }

    private void setDefaultFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // After recreation the framework restores fragments under their tags. Removing them first
        // stops a second copy of each from being stacked in fl_room_list next to the fresh ones
        // added below.
        Fragment oldRoomList = fragmentManager.findFragmentByTag("roomList");
        if (oldRoomList != null) {
            fragmentTransaction.remove(oldRoomList);
        }
        Fragment oldSetting = fragmentManager.findFragmentByTag("setting");
        if (oldSetting != null) {
            fragmentTransaction.remove(oldSetting);
        }
        fragmentTransaction.add(R.id.fl_room_list, roomListFragment, "roomList");
        fragmentTransaction.add(R.id.fl_room_list, settingFragment, "setting");
        // The room list is the visible tab on start; the settings fragment is added only so later
        // switches can hide and show it.
        fragmentTransaction.hide(settingFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                AnalyticsTracker.onEvent(RoomListActivity.this, "meeting_search");
                startSearchActivity();
                break;
            case R.id.btn_create_room:
                AnalyticsTracker.onEvent(RoomListActivity.this, "meeting_create");
                startCreateMeetingActivity();
                break;
            case R.id.btn_join_meeting:
                AnalyticsTracker.onEvent(RoomListActivity.this, "meeting_join");
                startJoinRoomActivity();
                break;
        }
    }

    /**
     * 跳转到搜索界面
     */
    private void startSearchActivity() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 跳转到创建会议界面
     */
    private void startCreateMeetingActivity() {
        Intent intent = new Intent(this, CreateMeetingActivity.class);
        intent.setAction("INTENT_CREATER_ROOM");
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 跳转到加入会议界面
     */
    private void startJoinRoomActivity() {
        Intent intent = new Intent(this, JoinRoomActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * 显示退出提示框
     */
    public void showExitRoomListDialog() {
        // Returning early here means repeated back presses never stack a second dialog.
        if (isExitRoomListDialogShowing()) {
            return;
        }

        // 如果Activity是关闭状态则不能显示Dialog
        if (UiHelper.isActivityActive(this)) {
            exitRoomListDialog = new ExitRoomListDialog(this);
            exitRoomListDialog.setButtonClickListener(new StandardDialog.IButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view) {
                    dismissExitRoomListDialog();
                }

                @Override
                public void onRightButtonClick(View view) {
                    dismissExitRoomListDialog();
                    // false marks this as a user-initiated exit, so a registered listener gets to
                    // handle it instead of an immediate finish.
                    exitRoomList(false);
                }
            });
            exitRoomListDialog.show();
        }
    }

    /**
     * 退出RoomList界面
     */
    public void exitRoomList(boolean isTimerExitRoomList) {
        // The account-login flag is cleared before the isFinishing check, so it is reset even when
        // the activity is already closing.
        GlobalData.setIsAccountLogin(false);

        if (isFinishing()) {
            return;
        }

        // With a listener, a user exit goes to listener.exit() and this activity does not finish
        // itself here. A timer-driven exit (true) always finishes directly, listener or not.
        if (listener  != null && !isTimerExitRoomList) {
            listener.exit();
        } else {
            finishWithAnimation();
        }
    }

    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    /**
     * 退出提示框是否处于显示状态
     */
    private boolean isExitRoomListDialogShowing() {
        // The dialog field is nulled on dismissal, so a null check plus isShowing covers both
        // "never shown" and "closed".
        return exitRoomListDialog != null && exitRoomListDialog.isShowing();
    }

    /**
     * 取消退出提示框
     */
    private void dismissExitRoomListDialog() {
        if (exitRoomListDialog != null) {
            exitRoomListDialog.dismiss();
            exitRoomListDialog = null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        changeFragment(checkedId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Layout is complete by the time the window gains focus, so the toolbar height and button
        // positions read in showPopup are real values. The isShowing check stops a refocus from
        // showing the popup twice.
        if (hasFocus) {
            if (!joinMeetingPopup.isShowing()) {
                showPopup();
            }
        }
    }

    private void showPopup() {
        // XmlUtil stores a first-time flag that is cleared at the end of this method, so the guide
        // appears at most once.
        if (!XmlUtil.isFirstShowJoinPopup(this)) {
            return;
        }

        LogUtil.i(TAG, "showPopup()");

        RelativeLayout rlToolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        // A y offset of minus the toolbar height moves the drop-down up by that height, so the
        // popup's top edge lines up with the toolbar's top instead of its bottom.
        joinMeetingPopup.showAsDropDown(rlToolbar, 0, -rlToolbar.getHeight());
        // 设置状态栏颜色为深色
        setStatusBarColor(getResources().getColor(R.color.statusBarColorDark));

        // 设置popup中图片的位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivKnow.getLayoutParams();
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both sizes, giving the image's natural
        // width before it has been laid out in the popup.
        ivKnow.measure(0, 0);
        // Places the image's right edge at the join button's horizontal centre. For example, right
        // 900, width 200 and image width 300 give 900 - 300 - 100 = 500, so the image spans 500 to
        // 800 and 800 is the centre.
        params.leftMargin = btnJoin.getRight() - ivKnow.getMeasuredWidth() - btnJoin.getWidth() / 2;
        // The image starts just below the button group, using the group's bottom edge in its
        // parent's coordinates.
        params.topMargin = rlButtonGroup.getBottom();
        ivKnow.setLayoutParams(params);

        XmlUtil.setFirstShowJoinPopup(this, false);
    }

    @SuppressLint("NewApi")
    private void setStatusBarColor(int statusColor) {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their status bar
        // unchanged.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = getWindow();
        // 取消设置Translucent Status
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 需要设置这个flag才能调用setStatusBarColor来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(statusColor);
    }

    /**
     * Runs however the popup closes (touch, back key or onDestroy), so the darkened status bar is
     * always returned to colorPrimaryDark.
     */
    private PopupWindow.OnDismissListener popupDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // 恢复状态栏颜色
            setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    };

    private View.OnTouchListener popupTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 点击popup界面时dismiss popup
            joinMeetingPopup.dismiss();
            // Returning true consumes the touch, so it never reaches anything under the overlay.
            return true;
        }
    };

    private void setExitRoomListListener(ExitRoomListListener listener){
        this.listener = listener;
    }

    public Button getBtnCreateMeeting() {
        return btnCreateMeeting;
    }

    /**
     * 退出RoomList时回调方法
     */
    public interface ExitRoomListListener {
        void exit();
    }
}
