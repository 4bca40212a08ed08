package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.entity.UserBean;

import unnamed.Gf;

/**
 * Its getType() tells Gson to read the saved copy shop as a UserBean.ShopsBean.
 */
class ShopsTypeToken extends Gf<UserBean.ShopsBean> {
    final OrganizationChildClickListener activity;

    ShopsTypeToken(OrganizationChildClickListener activity) {
        this.activity = activity;
    }
}
