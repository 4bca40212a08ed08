package com.drabefen.fastmeetingcloud.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.ConnectStateContract;
import com.drabefen.fastmeetingcloud.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the connection tips of the meeting: the mobile-network dialog, the network-lost dialog,
 * the room-closed and kicked notices (both leave the room) and the reconnect toasts. Created in
 * code by MeetingActivity; onResume starts the presenter, onDestroy releases it.
 */
public class ConnectStateView extends LinearLayout implements ConnectStateContract.IConnectStateView {

    private ConnectStateContract.IConnectStatePresenter presenter;
    private MobileNetDialog mobileNetDialog;
    private NetworkDisableDialog networkDisableDialog;
    private StandardDialog quitRoomDialog;

    public ConnectStateView(Context context) {
        super(context);
    }

    public void onResume() {
        if (presenter != null) {
            presenter.start();
        }
    }

    public void onDestroy() {
        dismissDialog(mobileNetDialog);
        dismissDialog(networkDisableDialog);
        dismissDialog(quitRoomDialog);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private boolean canShowDialog() {
        Context context = getContext();
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    @Override
    public void setPresenter(ConnectStateContract.IConnectStatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMobileNetTips() {
        if (!canShowDialog()) {
            return;
        }
        if (mobileNetDialog == null) {
            mobileNetDialog = new MobileNetDialog(getContext());
            mobileNetDialog.setNoTipCheckBoxChangedListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (presenter != null) {
                        presenter.setMobileNetTipsShowFlag(isChecked);
                    }
                }
            });
        }
        if (!mobileNetDialog.isShowing()) {
            mobileNetDialog.show();
        }
    }

    @Override
    public boolean hideMobileNetTips() {
        if (mobileNetDialog != null && mobileNetDialog.isShowing()) {
            mobileNetDialog.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void showChangeNeverReceiveTip() {
        ToastUtils.longToast(getContext(), R.string.change_receive_rules_tip);
    }

    @Override
    public void showConnectedWifiReceiveVideoToast() {
        ToastUtils.shortToast(getContext(), R.string.meetui_wifi_receive_video);
    }

    @Override
    public void showRoomClosed() {
        showQuitRoomDialog(R.string.meetui_room_closed);
    }

    @Override
    public void showSessionReconnecting() {
        ToastUtils.shortToast(getContext(), R.string.meetui_reconnecting);
    }

    @Override
    public void showSessionReconnectedToast() {
        ToastUtils.shortToast(getContext(), R.string.meetui_reconnected);
    }

    @Override
    public void showNetworkDisable() {
        if (!canShowDialog()) {
            return;
        }
        if (networkDisableDialog == null) {
            networkDisableDialog = new NetworkDisableDialog(getContext());
        }
        if (!networkDisableDialog.isShowing()) {
            networkDisableDialog.show();
        }
    }

    @Override
    public void showKicked(long reasonCode) {
        showQuitRoomDialog(R.string.meetui_kicked);
    }

    /**
     * A notice whose only button leaves the room (213); the room is left also when it is
     * dismissed otherwise.
     */
    private void showQuitRoomDialog(int msgRes) {
        dismissDialog(mobileNetDialog);
        dismissDialog(networkDisableDialog);
        if (!canShowDialog()) {
            EventBus.getDefault().post(new BaseDto(213));
            return;
        }
        dismissDialog(quitRoomDialog);
        quitRoomDialog = new StandardDialog(getContext(), StandardDialog.DialogLayout.MIDDLE_134_HEIGHT, true);
        quitRoomDialog.setMsgText(msgRes);
        quitRoomDialog.setOkButtonText(R.string.sure);
        quitRoomDialog.setCancelable(false);
        quitRoomDialog.setButtonClickListener(new StandardDialog.SimpleButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {
                quitRoomDialog.dismiss();
                EventBus.getDefault().post(new BaseDto(213));
            }
        });
        quitRoomDialog.show();
    }
}
