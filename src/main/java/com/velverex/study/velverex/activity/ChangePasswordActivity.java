/*
 * Password-change screen: the base class supplies the layout and view model, and the only logic
 * here registers callbacks, each given this activity, on the view model's showOldPassword and
 * showNewPassword flags.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePasswordViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityChangePasswordBinding;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding,ChangePasswordViewModel> {
   
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    /**
     * The base class binds the view model into the layout under the variable id returned here.
     */
    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
      
        viewModel.showOldPassword.addOnPropertyChangedCallback(new PasswordVisibilityCallback(this));
        viewModel.showNewPassword.addOnPropertyChangedCallback(new PasswordChangedCallback(this));
    }
}
