/*
 * Flips SecurityViewModel.isBindQq on each call and changes nothing else.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class PasswordToggleAction implements ActionNoParam {
    final SecurityViewModel viewModel;

    PasswordToggleAction(SecurityViewModel viewModel){
        this.viewModel=viewModel;
    }

    @Override
    public void call() {
        viewModel.isBindQq.set(!viewModel.isBindQq.get());
    }
}
