/*
 * Applies a fetched live status. On a success code it stores the pull link as playPath and also in
 * price, then publishes the status bean. If a start was requested, it opens the streaming activity
 * with the push link. liveStarting is cleared after launching, so a later status response does not
 * open it again.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.AlivcLiveActivity;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.LiveStatusBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LiveStatusObserver extends DefaultObserver<BasicResponse<LiveStatusBean>> {
    final LiveBroadCastViewModel viewModel;

    LiveStatusObserver(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.viewModel = liveBroadCastViewModel;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse<LiveStatusBean> basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            this.viewModel.playPath = basicResponse.getObj().getPullLink();
            this.viewModel.price.set(this.viewModel.playPath);
            this.viewModel.liveStatus.set(basicResponse.getObj());
            if (this.viewModel.liveStarting) {
                Bundle bundle = new Bundle();
                // Read from liveStatus just set above, so the push link comes from this same
                // response.
                bundle.putString("pushUrl", this.viewModel.liveStatus.get().getPushLink());
                this.viewModel.startActivity(AlivcLiveActivity.class, bundle);
                this.viewModel.liveStarting = false;
            }
        }
    }
}
