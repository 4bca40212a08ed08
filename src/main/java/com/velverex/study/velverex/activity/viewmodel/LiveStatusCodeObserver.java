/*
 * Updates the live view model's playState from a status-code response. While the view model's
 * loading flag is set, the locally selected index wins over the server value; otherwise the
 * integer payload is used. Failure codes change nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class LiveStatusCodeObserver extends DefaultObserver<BasicResponse<Integer>> {
    final LiveBroadCastViewModel viewModel;

    LiveStatusCodeObserver(LiveBroadCastViewModel liveBroadCastViewModel) {
        this.viewModel = liveBroadCastViewModel;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse<Integer> basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Example: with loading true and selectedIndex 2, playState becomes 2 whatever the
            // server returned.
            if (this.viewModel.loading) {
                this.viewModel.playState.set(this.viewModel.selectedIndex);
                LogUtils.w("返回的状态:" + this.viewModel.selectedIndex);
                return;
            }
            this.viewModel.playState.set(basicResponse.getObj().intValue());
            LogUtils.w("-----返回的状态:" + String.valueOf(basicResponse.getObj()));
        }
    }
}
