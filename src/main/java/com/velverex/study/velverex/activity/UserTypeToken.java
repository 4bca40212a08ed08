/*
 * Gson type token for UserBean, used to restore the saved user JSON as the current user when a
 * guest picks the earlier shop.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.entity.UserBean;

import com.google.gson.reflect.TypeToken;

class UserTypeToken extends TypeToken<UserBean> {
    final OrganizationChildClickListener activity;

    UserTypeToken(OrganizationChildClickListener activity) {
        this.activity = activity;
    }
}
