package com.drabefen.fastmeetingcloud.contract;

/**
 * Connection-state tips of the meeting (mobile network, reconnecting, room closed, kicked).
 */
public interface ConnectStateContract {

    interface IConnectStateView {
        void setPresenter(IConnectStatePresenter presenter);

        void showMobileNetTips();

        /**
         * @return true when the mobile-network tip was showing and is now hidden
         */
        boolean hideMobileNetTips();

        void showChangeNeverReceiveTip();

        void showConnectedWifiReceiveVideoToast();

        void showRoomClosed();

        void showSessionReconnecting();

        void showSessionReconnectedToast();

        void showNetworkDisable();

        void showKicked(long reasonCode);
    }

    interface IConnectStatePresenter {
        void start();

        void onStop();

        void onDestroy();

        void setMobileNetTipsShowFlag(boolean showFlag);
    }
}
