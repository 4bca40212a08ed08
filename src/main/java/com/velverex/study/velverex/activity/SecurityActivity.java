/*
 * Security settings screen built on the MVVM base activity. It supplies the layout, asks the view
 * model for the user's third-party binding data, and then registers three property callbacks that
 * react to the view model's binding state.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.umeng.socialize.UMAuthListener;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SecurityViewModel;
import com.velverex.study.velverex.weight.popwindow.PhotoPickPopup;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.SecurityActivityBinding;

public class SecurityActivity extends BaseActivity<SecurityActivityBinding, SecurityViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_security;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The request is issued before the callbacks are attached, so they react only to changes
        // made after registration.
        viewModel.getThirdByUserId();
        viewModel.isBindWechat.addOnPropertyChangedCallback(new ChangePasswordObserver(this));
        viewModel.isBindQq.addOnPropertyChangedCallback(new WechatBindingObserver(this));
        viewModel.thirdBinding.addOnPropertyChangedCallback(new WechatBindingCallback(this));
    }

    /**
     * 设置修改密码，PopupWindow
     */

    PhotoPickPopup popChangePassword;
    /**
     * 自定义第三方授权回调接口
     */
    UMAuthListener authListener = new ThirdLoginAuthListener(this);
}
