package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.entity.UserBean;

import unnamed.Gf;

/**
 * Its getType() gives Gson the UserBean type for GuideActivity.
 */
class GuideUserTypeToken extends Gf<UserBean> {
    final GuideActivity activity;

    GuideUserTypeToken(GuideActivity activity) {
        this.activity = activity;
    }
}
