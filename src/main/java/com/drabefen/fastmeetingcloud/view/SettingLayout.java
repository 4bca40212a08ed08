/*
 * Builds a settings panel whose rows open server settings, a receive-video choice dialog, an about
 * view and a feedback view. Subclasses supply the about, feedback, server-visibility and change
 * callbacks. The constructor inflates the panel and the dialog content first, then wires listeners
 * and loads the stored receive-video type, so initView must run before initData. The type is held
 * in receiveVideoType as 0, 1 or 2. It is read from XmlUtil at start and in updateSettingState. It
 * is changed through the radio group listener, which also updates the label, ReceiveDataRules and
 * the subclass.
 */
package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.ServerSettingActivity;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.XmlUtil;

import unnamed.AnalyticsTracker;

/**
 * 设置Layout
 *
 */
public abstract class SettingLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Used for string lookups, analytics and starting activities. onClick casts it to Activity, so
     * the layout must be built with an Activity context.
     */
    public Context context;

    public RelativeLayout rlSetServer;
    private RelativeLayout rlReceiveVideo;
    private RelativeLayout rlAbout;
    private TextView tvSetServer, tvReceiveVideo;
    private RelativeLayout rlFeedback;

    private Dialog receiveVideoTypeDialog;
    private View receiveVideoTypeDialogView;
    private RadioGroup rgReceiveVideo;
    private RadioButton rbReceiveNo;
    private RadioButton rbReceiveWifi;
    private RadioButton rbReceiveWifiAndData;

    // 0: 不接收, 1: 仅WiFi, 2: WiFi和移动数据
    private int receiveVideoType = 2;

    public SettingLayout(Context context) {
        this(context, null);
    }

    public SettingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // initData uses the views and dialog content found in initView, so this order is required.
        initView();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_setting_layout, this, true);
        rlSetServer = (RelativeLayout) view.findViewById(R.id.rl_set_server);
        rlReceiveVideo = (RelativeLayout) view.findViewById(R.id.rl_receive_video);
        rlAbout = (RelativeLayout) view.findViewById(R.id.rl_about);
        tvSetServer = (TextView) view.findViewById(R.id.tv_set_server);
        tvReceiveVideo = (TextView) view.findViewById(R.id.tv_receive_video);
        rlFeedback = (RelativeLayout) view.findViewById(R.id.rl_feedback);

        // Inflated with no parent because it becomes the content of receiveVideoTypeDialog in
        // initData rather than part of this layout.
        receiveVideoTypeDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_receive, null);
        rgReceiveVideo = (RadioGroup) receiveVideoTypeDialogView.findViewById(R.id.rg_receive_video);
        rbReceiveNo = (RadioButton) receiveVideoTypeDialogView.findViewById(R.id.rb_receive_video_no);
        rbReceiveWifi = (RadioButton) receiveVideoTypeDialogView.findViewById(R.id.rb_receive_video_wifi);
        rbReceiveWifiAndData = (RadioButton) receiveVideoTypeDialogView.findViewById(R.id.rb_receive_video_wifi_and_data);
    }

    /**
     * 展示 接受视频模式
     *
     * @param type
     */
    private void displayReceiveVideoType(int type) {
        switch (type) {
            case 0:
                tvReceiveVideo.setText(context.getString(R.string.receive_video_no));
                break;
            case 1:
                tvReceiveVideo.setText(context.getString(R.string.receive_video_wifi));
                break;
            case 2:
                tvReceiveVideo.setText(context.getString(R.string.receive_video_wifi_and_data));
                break;
        }
    }

    private void initData() {
        // Called from the constructor, so a subclass implementation runs before the subclass's own
        // field initialisers have run.
        setServerVisibility();

        rlSetServer.setOnClickListener(this);
        rlReceiveVideo.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);

        receiveVideoTypeDialog = new Dialog(context, R.style.inputRoomPasswordDialog);
        receiveVideoTypeDialog.setContentView(receiveVideoTypeDialogView);
        receiveVideoType = XmlUtil.getReceiveVideo(context);
        // The saved type is checked before the listener is attached, so loading it fires no
        // analytics event, no dismiss and no receiveVideoTypeChanged call.
        setRadioButtonCheck(receiveVideoType);
        rgReceiveVideo.setOnCheckedChangeListener(new ReceiveVideoChangeListener());
    }

    /**
     * 设置RadioButton Checked状态
     *
     * @param type
     */
    private void setRadioButtonCheck(int type) {
        switch (type) {
            case 0:
                rbReceiveNo.setChecked(true);
                break;
            case 1:
                rbReceiveWifi.setChecked(true);
                break;
            case 2:
                rbReceiveWifiAndData.setChecked(true);
                break;
        }
    }

    private void showReceiveVideoTypeDialog() {
        // The same row toggles the dialog, so a tap while it is showing closes it.
        if (receiveVideoTypeDialog.isShowing()) {
            receiveVideoTypeDialog.dismiss();
        } else {
            AnalyticsTracker.onEvent(context, "setting_receive_load");
            // Re-syncs the radio buttons with the current type. If that type differs from the
            // checked button, RadioGroup fires ReceiveVideoChangeListener here, before show.
            setRadioButtonCheck(receiveVideoType);
            receiveVideoTypeDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_set_server) {        //  服务器设置板块
            Intent intent = new Intent(context, ServerSettingActivity.class);
            // overridePendingTransition must follow startActivity to apply these animations to
            // that transition.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.activity_translate6,
                    R.anim.activity_translate5);
        } else if (id == R.id.rl_receive_video) {    //  接收视频设置板块
            AnalyticsTracker.onEvent(context, "setting_receive");
            showReceiveVideoTypeDialog();
        } else if (id == R.id.rl_about) {            //  关于板块
            AnalyticsTracker.onEvent(context, "setting_about");
            showAboutView();
        } else if (id == R.id.rl_feedback) {        //  反馈建议
            AnalyticsTracker.onEvent(context, "setting_feedback");
            showFeedBackView();
        }
    }

    /**
     * 更新设置状态
     */
    public void updateSettingState() {
        // Recomputes the server label, the receive-video label and the feedback row from
        // ServerManager and XmlUtil rather than from this view's fields. It also overwrites
        // receiveVideoType with the stored value.
        if (ServerManager.getInstance().isUserServerSetting()) {
            tvSetServer.setText(context.getString(R.string.setting_server_opened));
        } else {
            tvSetServer.setText(context.getString(R.string.setting_server_closed));
        }

        receiveVideoType = XmlUtil.getReceiveVideo(context);
        displayReceiveVideoType(receiveVideoType);

        // The feedback row is visible only when isCurFMServer is true.
        if (!ServerManager.getInstance().isCurFMServer()) {
            rlFeedback.setVisibility(GONE);
        } else {
            rlFeedback.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置服务器是否可见
     */
    protected abstract void setServerVisibility();

    /**
     * 回调 接收视频模式
     *
     * @param type
     */
    protected abstract void receiveVideoTypeChanged(int type);

    /**
     * 显示关于界面
     */
    protected abstract void showAboutView();

    /**
     * 显示反馈界面
     */
    protected abstract void showFeedBackView();

    /**
     * Maps the checked button id to 0, 1 or 2. An unknown id keeps the previous type, but the
     * steps below still run with it.
     */
    private class ReceiveVideoChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rb_receive_video_no) {
                receiveVideoType = 0;
                AnalyticsTracker.onEvent(context, "setting_receive_no");
            } else if (checkedId == R.id.rb_receive_video_wifi) {
                AnalyticsTracker.onEvent(context, "setting_receive_wifi");
                receiveVideoType = 1;
            } else if (checkedId == R.id.rb_receive_video_wifi_and_data) {
                AnalyticsTracker.onEvent(context, "setting_receive_wifiandmobile");
                receiveVideoType = 2;
            }

            // Updates the label and ReceiveDataRules and closes the dialog before notifying the
            // subclass, so receiveVideoTypeChanged runs after those already hold the new type.
            displayReceiveVideoType(receiveVideoType);
            ReceiveDataRules.setReceiveType(receiveVideoType);
            receiveVideoTypeDialog.dismiss();
            receiveVideoTypeChanged(receiveVideoType);
        }
    }

}
