/*
 * Receives the third-party binding state for SecurityViewModel and stores the response object in
 * thirdBinding when the code equals CODE_SUCCESS. Other codes leave the previous value, and
 * onError only defers to DefaultObserver.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.ThirdBindingBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class ThirdBindingObserver extends DefaultObserver<BasicResponse<ThirdBindingBean>> {
    final SecurityViewModel viewModel;

    ThirdBindingObserver(SecurityViewModel viewModel){
        this.viewModel=viewModel;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSuccess(BasicResponse<ThirdBindingBean> wechatBasicResponse) {
        if (wechatBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // ThirdBindingToggleAction does nothing until this has set a non-null value.
            viewModel.thirdBinding.set(wechatBasicResponse.getObj());
        }
    }
}
