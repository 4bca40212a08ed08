/*
 * Reads messageCount from the response and stores it in HomeMyViewModel.selectedTab.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.google.gson.internal.LinkedTreeMap;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class MessageCountObserver extends DefaultObserver<BasicResponse<Object>> {
    final HomeMyViewModel viewModel;

    MessageCountObserver(HomeMyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<Object> data) {
        if (data.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Gson decodes an untyped object as a LinkedTreeMap with numbers as Double, so 3.0
            // becomes 3; the key must be present.
            int messageCount = ((Double)(((LinkedTreeMap)data.getObj()).get("messageCount"))).intValue();
            viewModel.selectedTab.set(messageCount);
        }
    }

}
