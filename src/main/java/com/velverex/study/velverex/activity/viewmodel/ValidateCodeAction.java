/*
 * Checks the phone number in the code field and the entered code in codeHint, then passes both to
 * validateCode.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.RegexUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ActionNoParam;

//验证验证码
class ValidateCodeAction implements ActionNoParam {
    final ChangePhoneByPhoneViewModel viewModel;

    ValidateCodeAction(ChangePhoneByPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (!RegexUtils.isMobileSimple(viewModel.code.get())) {
            ToastUtils.showLong("手机号不合法!");
        } else if ("".equals(viewModel.codeHint.get())) {
            ToastUtils.showLong("请输入验证码!");
        } else {
            viewModel.validateCode(viewModel.code.get(), viewModel.codeHint.get());
        }
    }
}
