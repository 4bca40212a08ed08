package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.entity.UserBean;

import com.google.gson.reflect.TypeToken;

/**
 * 店铺数据的泛型类型标记
 */
class LoginShopsAdapter extends TypeToken<UserBean.ShopsBean> {
    final LoginActivity activity;

    /**
     * Exists as a subclass so that UserBean.ShopsBean is fixed as TypeToken's type argument.
     */
    LoginShopsAdapter(LoginActivity activity) {
        this.activity = activity;
    }
}
