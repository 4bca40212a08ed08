/*
 * Completes a third-party binding. On a success code it shows a toast saying the binding
 * succeeded, copies the returned user's photo into the current user and reloads the bindings
 * through getThirdByUserId.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class ThirdLoginObserver extends DefaultObserver<BasicResponse<UserBean>> {
    final SecurityViewModel viewModel;

    ThirdLoginObserver(SecurityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<UserBean> response) {
        if (response != null && response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            ToastUtils.showLong("绑定成功!");
            // A success reply must carry a user object, because getObj is dereferenced here.
            AppConfig.currentUser.setPhoto(response.getObj().getPhoto());
            viewModel.getThirdByUserId();
        }
    }
}
