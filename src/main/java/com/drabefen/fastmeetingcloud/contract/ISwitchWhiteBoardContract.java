/*
 * Pairs the switcher view with a presenter that selects or closes whiteboards by id. The same
 * presenter can also switch to a received screen share, the local screen send, or a media share.
 */
package com.drabefen.fastmeetingcloud.contract;

/**
 * Switcher between the whiteboards and the shares of the room.
 */
public interface ISwitchWhiteBoardContract {

    interface ISwitchWhiteBoardView {
        void setPresenter(ISwitchWhiteBoardPresenter presenter);

        void setIsAudio(boolean isAudio);

        void updateAdapterData();

        boolean isHidden();

        void refreshWhiteBoard(long wbId);
    }

    interface ISwitchWhiteBoardPresenter {
        void start();

        void onStop();

        void selectWhiteBoard(long wbId);

        void closeWhiteBoard(long wbId);

        void selectShareScreen();

        void selectSendShareScreen();

        void selectMediaShare();
    }
}
