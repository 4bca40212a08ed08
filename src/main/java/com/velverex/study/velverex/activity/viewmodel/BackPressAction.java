/*
 * Back-press handler for the phone-change screen: it first hides a revealed password, and only
 * finishes the screen when the password is already hidden.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class BackPressAction implements ActionNoParam
{
    final ChangePhoneByPasswordViewModel viewModel;

    BackPressAction(ChangePhoneByPasswordViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void call()
    {
        if (viewModel.showPassword.get())
        {
            viewModel.showPassword.set(false);
        }
        else
        {
            viewModel.finish();
        }
    }
}
