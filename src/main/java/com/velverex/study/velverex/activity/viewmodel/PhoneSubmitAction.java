/*
 * Guards the new-number submit step. Nothing happens until codeSent is true. After that, an empty
 * or malformed number gets a toast, and any other number is sent to getUserByPhone.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

/**
 * Checks the new number held in the phone field before looking up its user.
 */
class PhoneSubmitAction implements ActionNoParam {
    final ChangePhoneByPasswordViewModel changePhoneViewModel;
    PhoneSubmitAction(ChangePhoneByPasswordViewModel changePhoneViewModel) {
        this.changePhoneViewModel = changePhoneViewModel;
    }

    @Override
    public void call() {
        // Returns without a toast, so a tap before the code step gives the user no feedback.
        if (!changePhoneViewModel.codeSent) {
            return;
        }
        if ("".equals(changePhoneViewModel.phone.get())) {
            ToastUtils.showLong("请输入新手机号!");
        } else {
            if (!RegexUtils.isMobileSimple(changePhoneViewModel.phone.get())) {
                ToastUtils.showLong("请输入正确的手机号!");
            } else {
                changePhoneViewModel.getUserByPhone(changePhoneViewModel.phone.get());
            }
        }
    }
}
