/*
 * Flips SecurityViewModel.isBindWechat only once thirdBinding holds a value; before the binding
 * state loads, each call does nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class ThirdBindingToggleAction implements ActionNoParam {
    final SecurityViewModel viewModel;

    ThirdBindingToggleAction(SecurityViewModel viewModel){
        this.viewModel=viewModel;
    }

    @Override
    public void call() {
        if (  viewModel.thirdBinding!=null && viewModel.thirdBinding.get()!=null )  viewModel.isBindWechat.set(!viewModel.isBindWechat.get());
    }
}
