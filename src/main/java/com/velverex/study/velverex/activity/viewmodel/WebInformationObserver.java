/*
 * Stores the InformationBean from a successful reply in WebInformationViewModel.information. Only
 * the code is checked, so a null obj is stored too, and a failure code keeps the old value.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.InformationBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class WebInformationObserver extends DefaultObserver<BasicResponse<InformationBean>> {
    final WebInformationViewModel viewModel;

    WebInformationObserver(WebInformationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<InformationBean> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.information.set(response.getObj());
        }
    }
}
