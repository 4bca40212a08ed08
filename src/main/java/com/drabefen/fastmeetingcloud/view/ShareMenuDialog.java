/*
 * Shows a bottom menu with five share actions: new whiteboard, document, picture, take photo and
 * screen sharing. Each action closes the menu, then either opens a whiteboard directly or posts a
 * BaseDto code on the EventBus. The constructor sets the content view and finds the text views.
 * onCreate then runs initViews, initValues and initListener, so the views exist before they are
 * hidden or given listeners. Every action is first blocked when WhiteBoardManager reports that it
 * is full.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.MemoryUtils;
import com.drabefen.fastmeetingcloud.util.NetUtils;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.ScreenDeskUtil;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;

/**
 * 共享菜单
 *
 */

public class ShareMenuDialog extends BottomMenuDialog implements View.OnClickListener {

    TextView newWhiteBoardTextView;
    TextView docTextView;
    TextView pictureTextView;
    TextView takePhotoTextView;
    TextView sendVncTextView;

    public ShareMenuDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_share_menu);

        newWhiteBoardTextView = findViewById(R.id.new_white_board_textview);
        docTextView = findViewById(R.id.doc_textview);
        pictureTextView = findViewById(R.id.picture_textview);
        takePhotoTextView = findViewById(R.id.take_photo_textview);
        sendVncTextView = findViewById(R.id.send_vnc_textview);
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
        newWhiteBoardTextView.setOnClickListener(this);
        docTextView.setOnClickListener(this);
        pictureTextView.setOnClickListener(this);
        takePhotoTextView.setOnClickListener(this);
        sendVncTextView.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // The screen-share entry is hidden on devices where ScreenDeskUtil reports no VNC send
        // support, so it cannot be clicked there.
        if (!ScreenDeskUtil.checkDeviceSupportVncSend()) {
            sendVncTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The menu closes on any tap, before any check, so a refused action leaves it closed with
        // only a toast.
        dismiss();
        // Checked before the id, so a full whiteboard count blocks all five actions and posts code
        // 210 instead.
        if (WhiteBoardManager.isFull()) {
            BaseDto baseDto = new BaseDto(210);
            EventBus.getDefault().post(baseDto);
            ToastUtils.shortToast(R.string.white_board_number_tips);
            return;
        }
        final int id = v.getId();
        if (id == R.id.new_white_board_textview) {    // 打开白板
            AnalyticsTracker.onEvent(context, "share_menu_whiteboard");
            WhiteBoardModel.getInstance().openWb();
        } else if (id == R.id.doc_textview) {    //  打开文档
            AnalyticsTracker.onEvent(context, "share_menu_doc");
            BaseDto baseDto = new BaseDto(203);
            EventBus.getDefault().post(baseDto);
        } else if (id == R.id.picture_textview) {  //照片
            // Low memory stops the picture action before its analytics event, so refused taps are
            // not counted.
            if (MemoryUtils.isLowMemory(context)) {
                ToastUtils.shortToast(context, context.getString(R.string.is_low_memory_can_not_start_album));
                return;
            }
            AnalyticsTracker.onEvent(context, "share_menu_pic");
            BaseDto baseDto = new BaseDto(204);
            EventBus.getDefault().post(baseDto);
        } else if (id == R.id.take_photo_textview) { //  拍照
            // Taking a photo needs external storage first, then enough memory. Each failure shows
            // its own toast and returns before the analytics event.
            if (!SDUtils.isExistSD()) {
                ToastUtils.shortToast(context, R.string.no_sd_card);
                return;
            }

            if (MemoryUtils.isLowMemory(context)) {
                ToastUtils.shortToast(context, getContext().getString(R.string.is_low_memory_can_not_start_camera));
                return;
            }

            AnalyticsTracker.onEvent(context, "share_menu_takephoto");

            BaseDto baseDto = new BaseDto(212);
            EventBus.getDefault().post(baseDto);
        } else if (id == R.id.send_vnc_textview) { //  共享屏幕
            // Without a network, screen sharing stops before its analytics event is sent.
            if (!NetUtils.isNetworkAvailable()) {
                ToastUtils.shortToast(R.string.nonet_title);
                return;
            }

            AnalyticsTracker.onEvent(context, "share_menu_screen");

            // Nothing follows the analytics event unless the local user's isMainSpeakerDone is
            // true.
            if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                // 如果不接收视频，提示用户设置，如果接收视频，打开共享
                if (ReceiveDataRules.isReceiveVideoEnable()) {  //  打开共享
                    BaseDto baseDto = new BaseDto(109, "share_menu_screen_success");
                    EventBus.getDefault().post(baseDto);
                } else {
                    ReceiveDataRules.showGotoSettingDialog(context);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is created, which Dialog does on its first show, after the
        // constructor has already found the views.
        initViews();
        initValues();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // Sent after super.show, so the load event is recorded on every show, not only on first
        // creation.
        AnalyticsTracker.onEvent(context, "share_menu_load");
    }

}
