package com.drabefen.fastmeetingcloud.contract;

import android.content.Intent;
import android.view.View;

/**
 * Sending the local screen. The view must be a support Fragment (the presenter casts it).
 */
public interface IShareVncSendContract {

    interface IShareVncSendView {
        void setPresenter(IShareVncSendPresenter presenter);

        void startActivity(Intent intent);
    }

    interface IShareVncSendPresenter {
        void start();

        void onStop();

        void onClick(View view);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
