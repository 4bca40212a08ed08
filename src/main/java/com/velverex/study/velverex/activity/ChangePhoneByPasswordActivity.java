/*
 * Phone-change screen that observes the view model's showPassword and showCode flags through
 * callbacks given this activity. It also uses showPassword to turn the back key into a step back.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityChangePhoneByPasswordBinding;

public class ChangePhoneByPasswordActivity extends BaseActivity<ActivityChangePhoneByPasswordBinding,ChangePhoneByPasswordViewModel> {
   
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone_by_password;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.showPassword.addOnPropertyChangedCallback(new PhoneVerifyModeCallback(this));
        viewModel.showCode.addOnPropertyChangedCallback(new ChangePhoneByPasswordVisibilityCallback(this));

    }

    /**
     * While showPassword is true, back only clears it and the screen stays. A second back, with
     * the flag now false, leaves normally.
     */
    @Override
    public void onBackPressed() {
        if (viewModel.showPassword.get()) {
            viewModel.showPassword.set(false);
        } else {
            super.onBackPressed();
        }
    }
    
}
