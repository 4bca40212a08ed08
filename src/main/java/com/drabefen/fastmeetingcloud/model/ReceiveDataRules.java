/*
 * Decides whether incoming video should be received by combining the stored receive mode, read and
 * written through XmlUtil with the application context, with the current network type and a static
 * foreground flag. isReceiveVideoEnable needs both the mode and network check and the foreground
 * flag to pass. The notify methods push the resulting state to VideoModel and then post it as a
 * BaseDto on the default EventBus. showGotoSettingDialog picks its warning text from the same
 * state and opens SettingDialog from its right button.
 */
package com.drabefen.fastmeetingcloud.model;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.util.NetUtils;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.fastmeetingcloud.view.SettingDialog;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.VideoModel;

import org.greenrobot.eventbus.EventBus;

public class ReceiveDataRules {

    private static final String TAG = "ReceiveDataRules";

    /**
     * Starts as true, so until setAppForeground(false) is called, isReceiveVideoEnable depends
     * only on the mode and the network.
     */
    private static boolean isAppForeground = true;

    private ReceiveDataRules() {}

    /**
     * 获取接收类型
     */
    public static int getReceiveType() {
        return XmlUtil.getReceiveVideo(BaseApplication.getContext());
    }

    /**
     * 软件在前台运行
     */
    public static boolean isAppForeground() {
        return isAppForeground;
    }

    /**
     * 是否在接收模式为关闭
     */
    public static boolean isLocalReceiveVideoDisable() {
        return XmlUtil.getReceiveVideo(BaseApplication.getContext()) == 0;
    }

    // 0: 关闭, 1: 仅局域网, 2: 局域网和移动数据
    private static boolean isReceiveVideo(int receiveType) {
        // The network is queried on every call, so the answer follows the live connection. Mode 1
        // accepts only NETWORK_WIFI, and mode 2 accepts any type except NETWORK_NONE. Unknown
        // stored values reach the default branch and count as receiving, e.g. 3 gives true even
        // with no network.
        switch (receiveType) {
            case 0:
                return false;
            case 1:
                if (NetUtils.getNetType() == NetUtils.NETWORK_WIFI) {
                    return true;
                }
                return false;
            case 2:
                if (NetUtils.getNetType() != NetUtils.NETWORK_NONE) {
                    return true;
                }
                return false;
            default:
                return true;
        }
    }

    /**
     * 是否接收视频,且在前台运行
     */
    public static boolean isReceiveVideoEnable() {
        return isReceiveVideo(getReceiveType()) && isAppForeground();
    }

    /**
     * Turns a mode into a flag using the current network without storing the mode; setReceiveType
     * does the storing. For example, mode 1 while on mobile data notifies false.
     */
    public static void notifyReceiveVideoTypeChanged(int receiveType) {
        boolean receiveVideo = isReceiveVideo(receiveType);
        notifyReceiveVideoTypeChanged(receiveVideo);
    }

    public static void notifyReceiveVideoTypeChanged(boolean receiveVideo) {
        // VideoModel is updated before the event is posted, so subscribers see a state that has
        // already been broadcast.
        VideoModel.getInstance().broadcastVideoReceiveState(receiveVideo);

        // The payload is the boxed flag, sent under event code 108.
        BaseDto baseDto = new BaseDto(108, Boolean.valueOf(receiveVideo));
        EventBus.getDefault().post(baseDto);
    }

    /**
     * 是否接收类型为局域网和移动数据中，开启
     */
    public static boolean receiveVideoWifiAndData() {
        return XmlUtil.getReceiveVideo(BaseApplication.getContext()) == 2;
    }

    /**
     * 是否接收类型为局域网中，开启
     */
    public static boolean receiveVideoWifiOnly() {
        return XmlUtil.getReceiveVideo(BaseApplication.getContext()) == 1;
    }

    /**
     * 设置软件是否在前台运行
     */
    public static void setAppForeground(boolean appForeground) {
        ReceiveDataRules.isAppForeground = appForeground;
    }

    /**
     * 设置接收类型
     */
    public static void setReceiveType(int receiveType) {
        XmlUtil.setReceiveVideo(BaseApplication.getContext(), receiveType);
    }

    /**
     * 显示进入设置页面
     */
    public static void showGotoSettingDialog(@NonNull final Context context) {

        int tipContentRes;
        // If receiving is currently allowed or the network is mobile, changing the rules would not
        // help, so the cannot-broadcast tip is shown; otherwise the user is told to change the
        // receive rules.
        if (isReceiveVideoEnable() || NetUtils.isMobileNetwork()) {
            tipContentRes = R.string.can_not_broadcast_video_tip;
        } else {
            tipContentRes = R.string.change_receive_rules_tip;
        }

        DoubleButtonDialog doubleButtonDialog = new DoubleButtonDialog(context, R.string.warn,
                tipContentRes, R.string.cancel, R.string.goto_setting);
        doubleButtonDialog.setOnClickListener(new DoubleButtonDialog.IOnClickListener() {
            @Override
            public void leftButtonClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void rightButtonClick(Dialog dialog) {
                dialog.dismiss();
                // Orientation is read when the button is clicked, so the settings dialog matches
                // the screen at that moment.
                boolean portrait = ScreenUtils.isPortrait(context);
                SettingDialog settingDialog = new SettingDialog(context, portrait);
                settingDialog.show();
            }
        });
        doubleButtonDialog.setCancelable(true);
        doubleButtonDialog.show();
    }
}
