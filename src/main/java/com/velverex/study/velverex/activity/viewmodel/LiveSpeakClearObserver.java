/*
 * Clears the popup's speak input field once a reply arrives. No response code is checked, so any
 * reply that is delivered clears it, and nothing happens while the popup is null.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class LiveSpeakClearObserver extends DefaultObserver<BasicResponse> {
    final LiveBroadCastViewModel viewModel;

    LiveSpeakClearObserver(LiveBroadCastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (viewModel.popup != null) {
            viewModel.popup.getEtSpeak().setText("");
        }
    }
}
