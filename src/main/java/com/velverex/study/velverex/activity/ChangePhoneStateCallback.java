/*
 * Reacts to changes in the change-phone view model by swapping layouts and labels on the owning
 * activity's binding. Each call reads the activity's findPassword flag and the view model's
 * codeSending value, so the screen depends only on those two values and not on which property
 * fired.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;
import com.velverex.study.velverex.AppConfig;

class ChangePhoneStateCallback extends Observable.OnPropertyChangedCallback {
    final ChangePhoneByPhoneActivity activity;

    ChangePhoneStateCallback(ChangePhoneByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // In the find-password flow only the phone and code layouts swap; the icon, the labels and
        // the password layout are left untouched.
        if (activity.findPassword){
            //找回密码
            if (((ChangePhoneByPhoneViewModel)activity.viewModel).codeSending.get()){
                activity.binding.phoneLayout.setVisibility(View.GONE);
                activity.binding.codeLayout.setVisibility(View.VISIBLE);
            }else {
                activity.binding.phoneLayout.setVisibility(View.VISIBLE);
                activity.binding.codeLayout.setVisibility(View.GONE);
            }
        }else {
            //改绑手机号
            if (((ChangePhoneByPhoneViewModel)activity.viewModel).codeSending.get()){
                // With no stored number, setText is skipped and the tip text keeps whatever it
                // showed before.
                if (AppConfig.currentUser.getCellPhone() != null) {
                    activity.binding.tipText.setText("当前手机号:" + AppConfig.currentUser.getCellPhone());
                }
                activity.binding.clearPhoneIcon.setImageResource(R.mipmap.close);
                activity.binding.actionText.setText("验证新手机号");
                activity.binding.passwordLayout.setVisibility(View.VISIBLE);
                activity.binding.phoneLayout.setVisibility(View.GONE);
            }else {
                // Setting codeSending back to false restores the first-step icon, label and
                // layouts, so the two branches must stay mirror images of each other.
                activity.binding.clearPhoneIcon.setImageResource(R.mipmap.back);
                activity.binding.actionText.setText("验证当前手机号");
                activity.binding.passwordLayout.setVisibility(View.GONE);
                activity.binding.phoneLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
