/*
 * When run, sets the my page's avatar view to the default head image in three cases: there is no
 * current user, the user's photo is null, or the photo is an empty string. In every other case it
 * leaves the avatar untouched.
 */
package com.velverex.study.velverex.fragment;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.UserBean;

import unnamed.BaseHomeMyBinding;

//我的
class MyAvatarRunnable implements Runnable {
    final MyFragment fragment;

    MyAvatarRunnable(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        UserBean userBean = AppConfig.currentUser;
        if (userBean == null || userBean.getPhoto() == null || "".equals(AppConfig.currentUser.getPhoto())) {
            ((BaseHomeMyBinding) fragment.binding).avatarImage.setImageResource(R.mipmap.head);
        }
    }
}
