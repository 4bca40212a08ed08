/*
 * Gson type token for UserBean, so that JSON can be parsed into that type through getType().
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.entity.UserBean;

import com.google.gson.reflect.TypeToken;

class GuideUserTypeToken extends TypeToken<UserBean> {
    final GuideActivity activity;

    GuideUserTypeToken(GuideActivity activity) {
        this.activity = activity;
    }
}
