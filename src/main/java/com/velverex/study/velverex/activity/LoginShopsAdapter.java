package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.entity.UserBean;

import unnamed.TypeHolder;

/**
 * 店铺数据的泛型类型标记
 */
class LoginShopsAdapter extends TypeHolder<UserBean.ShopsBean> {
    final LoginActivity activity;

    /**
     * Exists as a subclass so that UserBean.ShopsBean is fixed as TypeHolder's type argument.
     */
    LoginShopsAdapter(LoginActivity activity) {
        this.activity = activity;
    }
}
