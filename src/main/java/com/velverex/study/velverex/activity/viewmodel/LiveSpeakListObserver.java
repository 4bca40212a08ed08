/*
 * Appends newly fetched speak messages to the live popup and records the id of the last message in
 * the view model's speakIndex.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.SpeakBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class LiveSpeakListObserver extends DefaultObserver<BasicResponse<List<SpeakBean>>> {
    final LiveBroadCastViewModel viewModel;

    LiveSpeakListObserver(LiveBroadCastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<SpeakBean>> response) {
        // This checks the literal "0", not AppConfig.CODE_SUCCESS.
        if (response.getCode().equals("0")) {
            if (response.getRows() != null) {
                // With an empty list or no popup, neither addItem nor speakIndex changes.
                if (response.getRows().size() > 0 && viewModel.popup != null) {
                    viewModel.popup.addItem(response.getRows());
                    // The last element sets the index. For example, rows with ids 7, 8 and 9 set
                    // speakIndex to 9.
                    viewModel.speakIndex = response.getRows().get(response.getRows().size() - 1).getId();
                }
            }
        }
    }
}
