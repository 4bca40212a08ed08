/*
 * Phone-change screen that can also serve password recovery. initViewObservable reads the
 * findPassword extra, passes it to the view model, retitles the action text when it is set, and
 * registers callbacks on codeSending and passwordVisible.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ChangePhoneByPhoneBinding;

public class ChangePhoneByPhoneActivity extends BaseActivity<ChangePhoneByPhoneBinding,ChangePhoneByPhoneViewModel> {
    
    /**
     * Stays false when the activity starts without extras, and in that case the view model is not
     * told.
     */
    boolean findPassword = false;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_phone_by_phone;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            findPassword = bundle.getBoolean("findPassword", false);
            viewModel.setFindPassword(findPassword);
        }
        if (findPassword) {
            binding.actionText.setText("找回密码");
        }
        viewModel.codeSending.addOnPropertyChangedCallback(new ChangePhoneStateCallback(this));
        viewModel.passwordVisible.addOnPropertyChangedCallback(new NewPasswordVisibilityCallback(this));
    }

    /**
     * Back is handed entirely to the view model's clickBack. super is never called, so leaving the
     * screen depends on that method.
     */
    @Override
    public void onBackPressed() {
        if (viewModel != null) {
            viewModel.clickBack();
        }
    }
    
}
