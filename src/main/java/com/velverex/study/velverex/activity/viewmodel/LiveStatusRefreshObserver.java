/*
 * Chains a status reload after a live-session request. A success code makes the view model fetch
 * the status again for the captured live id; other codes stop the chain here.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class LiveStatusRefreshObserver extends DefaultObserver<BasicResponse> {
    final LiveBroadCastViewModel viewModel;
    /**
     * Live id captured at construction and passed to getLiveStatus.
     */
    final int liveId;

    LiveStatusRefreshObserver(LiveBroadCastViewModel liveBroadCastViewModel, int liveId) {
        super();
        this.viewModel = liveBroadCastViewModel;
        this.liveId = liveId;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            this.viewModel.getLiveStatus(this.liveId);
        }
    }
}
