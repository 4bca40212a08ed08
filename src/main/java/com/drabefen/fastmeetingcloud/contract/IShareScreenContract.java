/*
 * Pairs the remote screen-share viewer with its presenter. The presenter follows the fragment's
 * resume, pause, stop and hidden changes, and hands the view a SurfaceView to show, a default view
 * for a virtual user, or a loading dialog.
 */
package com.drabefen.fastmeetingcloud.contract;

import android.view.SurfaceView;

/**
 * Viewer of a remote screen share.
 */
public interface IShareScreenContract {

    interface IShareScreenView {
        void setPresenter(IShareScreenPresenter presenter);

        void showLoadingDialog();

        void dismissLoadingDialog();

        void setVirtualUserVncDefaultView();

        void setSurfaceView(SurfaceView surfaceView);

        void setSurfaceViewVisibility(int visibility);
    }

    interface IShareScreenPresenter {
        void start();

        void onResume();

        void onPause();

        void onStop();

        void onHiddenChanged(boolean hidden);

        void onScreenClick();
    }
}
