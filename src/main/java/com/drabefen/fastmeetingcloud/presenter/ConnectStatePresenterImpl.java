/*
 * Turns network-type changes and meeting connection events into prompts on a connection-state
 * view. The constructor binds the view, registers this object with EventBus and adds a
 * connect-state listener to MeetingModel; onDestroy removes both. start runs once and shows either
 * the mobile-data tip or the never-receive tip. Events of type 104 pass the network type to
 * onNetworkChanged, which ignores repeats and background changes, shows the mobile tip, or on type
 * 1 hides the tip and may notify a receive-video change. Room-closed, session and kick callbacks
 * act only while the activity is active; they clear isMeetingCanJoin and call returnApp before
 * updating the view.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.ConnectStateContract;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.NetUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.util.ScreenDeskUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConnectStatePresenterImpl implements ConnectStateContract.IConnectStatePresenter {
    private ConnectStateContract.IConnectStateView view;
    private Activity activity;
    private ConnectStateListener connectStateListener;

    /**
     * Cleared when setMobileNetTipsShowFlag is called with true, which suppresses the mobile-data
     * tip.
     */
    private boolean showMobileNetTips = true;
    /**
     * Starts at -9999, so the first network event passes the duplicate check in onNetworkChanged
     * unless it carries that same value.
     */
    private int lastNetType = -9999;
    /**
     * Cleared by a closed room, a kick or any other non-reconnect session state, so
     * showNetworkDisable appears at most once.
     */
    private boolean isMeetingCanJoin = true;
    private boolean isStarted = false;

    public ConnectStatePresenterImpl(ConnectStateContract.IConnectStateView view,
                                     Activity activity) {
        this.view = view;
        this.activity = activity;
        this.view.setPresenter(this);

        EventBus.getDefault().register(this);
        connectStateListener = new ConnectStateListener();
        MeetingModel.getInstance().addConnectStateListener(connectStateListener);
    }

    @Override
    public void setMobileNetTipsShowFlag(boolean showFlag) {
        this.showMobileNetTips = !showFlag;
    }

    @Override
    public void start() {
        // Later calls do nothing, so the tips are shown at most once per presenter.
        if (isStarted) {
            return;
        }
        isStarted = true;

        int currNetType = NetUtils.getNetType();
        if (shouldShowMobileNetTips(currNetType)) {
            view.showMobileNetTips();
            return;
        }

        // Reached only when the mobile tip was not shown.
        if (!ReceiveDataRules.isReceiveVideoEnable()) {
            view.showChangeNeverReceiveTip();
            return;
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        MeetingModel.getInstance().removeConnectStateListener(connectStateListener);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BaseDto baseDto) {
        switch (baseDto.getType()) {
            case 104:
                // Type 104 events carry the network type in their int value.
                int currNetType = baseDto.getIntValue();
                onNetworkChanged(currNetType);
                break;

            default:
                break;
        }
    }

    private void onNetworkChanged(int currNetType) {
        // Keeps the previous type for the type-1 branch below, because lastNetType is overwritten
        // first.
        int lastNetTypeTemp = lastNetType;
        if (lastNetType == currNetType) {
            return;
        }
        // Updated before the foreground check, so a change made while in the background is
        // recorded and not handled again later.
        lastNetType = currNetType;

        if (!ReceiveDataRules.isAppForeground()) {
            return;
        }

        if (shouldShowMobileNetTips(currNetType)) {
            view.showMobileNetTips();
            return;
        }

        // 网络状态变为wifi状态
        if (currNetType == 1) {
            // Returns whether the mobile-data dialog was showing, which decides the notification
            // below.
            boolean mobileNetTipsDialogShow = view.hideMobileNetTips();

            // 此处做 显示toast提示等操作
            if (ReceiveDataRules.receiveVideoWifiOnly()) {
                view.showConnectedWifiReceiveVideoToast();
                ReceiveDataRules.notifyReceiveVideoTypeChanged(true);
            } else if (lastNetTypeTemp == -1
                    || mobileNetTipsDialogShow) {
                if (ReceiveDataRules.receiveVideoWifiAndData()) {
                    ReceiveDataRules.notifyReceiveVideoTypeChanged(true);
                }
            }
        }

    }

    private boolean shouldShowMobileNetTips(int currNetType) {
        // 需要显示移动网络提示
        if (currNetType == 0
                && showMobileNetTips
                && (ReceiveDataRules.receiveVideoWifiOnly()
                || ReceiveDataRules.receiveVideoWifiAndData())) {
            return true;
        } else {
            return false;
        }

    }


    private class ConnectStateListener implements MeetingModel.IConnectStateListener {
        @Override
        public void onRoomClosed(int cause) {
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            isMeetingCanJoin = false;

            returnApp();

            view.showRoomClosed();
        }

        @Override
        public void onSessionStateChanged(MeetingModel.SessionState sessionState, long timeLeft) {
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            // RECONNECTING and RECONNECTED are handled here; every other state falls to the last
            // branch.
            if (sessionState == MeetingModel.SessionState.RECONNECTING) {
                returnApp();
                view.showSessionReconnecting();
            } else if (sessionState == MeetingModel.SessionState.RECONNECTED) {
                view.showSessionReconnectedToast();
            } else {
                if (isMeetingCanJoin) {
                    isMeetingCanJoin = false;
                    view.showNetworkDisable();
                }
            }

        }

        @Override
        public void onUserKicked(long reasonCode) {
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            isMeetingCanJoin = false;

            returnApp();

            view.showKicked(reasonCode);
        }

    }

    private void returnApp() {
        // Acts only when VNC sharing is active and ScreenDeskUtil.isBackDesk is set; otherwise it
        // does nothing.
        if (VncSendModel.getInstance().isVnc()) {
            if (ScreenDeskUtil.isBackDesk) {//判断是否从桌面共享返回
                ScreenDeskUtil.returnApp(activity, "com.drabefen.fastmeetingcloud.activity" +
                        ".MeetingActivity");
            }
        }
    }


}
