/*
 * Pairs the whiteboard page with its presenter. The presenter builds the whiteboard model and
 * pushes title changes, board swaps, loading and toast messages, and the visibility of the layout
 * and the obstacle overlay to the view.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.manager.share.WhiteBoard;

/**
 * Whiteboard page of the meeting.
 */
public interface IWhiteBoardContract {

    interface IWhiteBoardView {
        void setPresenter(IWhiteBoardPresenter presenter);

        void refreshWhiteBoardView();

        void setObstacleNeedShow(boolean isShow);

        void setWhiteBoardLayoutVisible(int visibility);

        void changeWhiteBoard(WhiteBoard whiteBoard);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void showToast(String message);

        void updateWhiteBoardTitle(String title);
    }

    interface IWhiteBoardPresenter {
        void start();

        void onStop();

        void onClick();

        void initWhiteBoardModel();
    }
}
