package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.UserBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class LoginResponseObserver extends DefaultObserver<BasicResponse<UserBean>> {
    private final LoginViewModel viewModel;

    LoginResponseObserver(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<UserBean> basicResponse) {
        // Only a response whose code equals AppConfig.CODE_SUCCESS counts as success. A null
        // response or any other code is ignored, and canLogin is not called.
        if (basicResponse != null
                && basicResponse.getCode().equals(AppConfig.CODE_SUCCESS))
            viewModel.canLogin(basicResponse.getObj());
    }
}
