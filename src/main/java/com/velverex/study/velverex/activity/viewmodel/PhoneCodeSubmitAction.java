/*
 * Submit action for the phone verification screen. In find-password mode the phone must first pass
 * a simple mobile-number check. After that, an empty phoneHint shows a toast and stops. Otherwise
 * the value is recorded and validatePhoneAndCode or validateCode is called, depending on the mode.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ActionNoParam;

class PhoneCodeSubmitAction implements ActionNoParam {
    final ChangePhoneByPhoneViewModel viewModel;

    PhoneCodeSubmitAction(ChangePhoneByPhoneViewModel changePhoneByPhoneViewModel) {
        this.viewModel = changePhoneByPhoneViewModel;
    }

    @Override // unnamed.ActionNoParam
    public void call() {
        // Outside find-password mode the phone format is not checked. In find-password mode, a bad
        // number falls through to the invalid-number toast.
        if (!this.viewModel.findPassword || RegexUtils.isMobileSimple(this.viewModel.phone.get())) {
            if (this.viewModel.phoneHint.get() == null || "".equals(this.viewModel.phoneHint.get())) {
                ToastUtils.showLong("请输入验证码!");
                return;
            }
            ChangePhoneByPhoneViewModel changePhoneByPhoneViewModel = this.viewModel;
            // lastPhone takes the value of phoneHint before either request is sent.
            changePhoneByPhoneViewModel.lastPhone = changePhoneByPhoneViewModel.phoneHint.get();
            if (this.viewModel.findPassword) {
                ChangePhoneByPhoneViewModel changePhoneByPhoneViewModel2 = this.viewModel;
                changePhoneByPhoneViewModel2.validatePhoneAndCode(changePhoneByPhoneViewModel2.phone.get(), this.viewModel.phoneHint.get());
                return;
            }
            ChangePhoneByPhoneViewModel changePhoneByPhoneViewModel3 = this.viewModel;
            changePhoneByPhoneViewModel3.validateCode(changePhoneByPhoneViewModel3.phone.get(), this.viewModel.phoneHint.get());
            return;
        }
        ToastUtils.showLong("手机号不合法!");
    }
}
