/*
 * Completes a WeChat unbinding. A non-null reply with the success code shows a toast saying
 * unbinding succeeded and reloads the third-party bindings through getThirdByUserId; other replies
 * are ignored here.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class UnbindWechatObserver extends DefaultObserver<BasicResponse> {
    final SecurityViewModel viewModel;

    UnbindWechatObserver(SecurityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response != null && response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            ToastUtils.showLong("解绑成功!");
            viewModel.getThirdByUserId();
        }
    }
}
