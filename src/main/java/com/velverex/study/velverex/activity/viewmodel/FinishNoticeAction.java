/*
 * Command action that closes the notice screen by calling finish on its view model, with no other
 * state change.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class FinishNoticeAction implements ActionNoParam
{
    final NoticeViewModel viewModel;

    FinishNoticeAction(NoticeViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public void call()
    {
        viewModel.finish();
    }
}
