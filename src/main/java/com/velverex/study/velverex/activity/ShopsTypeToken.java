/*
 * Gson type token for UserBean.ShopsBean, used to parse the shop saved in shared preferences back
 * into an object.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.entity.UserBean;

import com.google.gson.reflect.TypeToken;

class ShopsTypeToken extends TypeToken<UserBean.ShopsBean> {
    final OrganizationChildClickListener activity;

    ShopsTypeToken(OrganizationChildClickListener activity) {
        this.activity = activity;
    }
}
