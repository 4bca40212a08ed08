/*
 * Pairs the mark panel's view with a presenter that owns the WhiteBoard drawn over a share. The
 * view can stop drawing and redraw when the presenter asks.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.manager.share.WhiteBoard;

/**
 * Mark (annotation) panel over a share.
 */
public interface IMarkWhiteBoardContract {

    interface IMarkWhiteBoardView {
        void setPresenter(IMarkWhiteBoardPresenter presenter);

        boolean isHidden();

        void stopDraw(boolean stop);

        void refreshWhiteBoardView();
    }

    interface IMarkWhiteBoardPresenter {
        void start();

        void onStop();

        WhiteBoard getWhiteBoard();
    }
}
