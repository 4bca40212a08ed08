/*
 * Handles the login button by dismissing the fragment's loginPop first and then opening
 * LoginActivity.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

import com.velverex.study.velverex.activity.LoginActivity;

class MyLoginClickListener implements View.OnClickListener {
    final MyFragment fragment;

    MyLoginClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginPop.dismiss();
        fragment.startActivity(LoginActivity.class);
    }
}
