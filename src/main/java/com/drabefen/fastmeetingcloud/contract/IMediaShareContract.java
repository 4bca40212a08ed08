/*
 * Pairs the audio or video share view with its presenter. The view exposes its MediaShareView
 * surface and switches between audio and video display, pause state and a loading dialog.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.manager.share.MediaShareView;

/**
 * Audio/video file share.
 */
public interface IMediaShareContract {

    interface IMediaShareView {
        void setPresenter(IMediaSharePresenter presenter);

        MediaShareView getSurfaceView();

        void setIsAudio(boolean isAudio);

        void setSurfaceViewVisible(int visible);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void setPauseState(boolean isPause);
    }

    interface IMediaSharePresenter {
        void start();

        void onStop();

        void onClick();
    }
}
