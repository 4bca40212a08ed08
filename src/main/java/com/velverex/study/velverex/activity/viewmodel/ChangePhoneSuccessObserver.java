/*
 * Shows a toast and finishes ChangePhoneByPhoneViewModel when the reply carries a success code.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class ChangePhoneSuccessObserver extends DefaultObserver<BasicResponse> {
    final ChangePhoneByPhoneViewModel viewModel;

    ChangePhoneSuccessObserver(ChangePhoneByPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        // Unlike the sibling observers, this one checks for a null response or a null code and
        // simply ignores such a reply.
        if (response != null && response.getCode() != null) {
            if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
                ToastUtils.showLong("修改成功!");
                viewModel.finish();
            }
        }
    }
}
