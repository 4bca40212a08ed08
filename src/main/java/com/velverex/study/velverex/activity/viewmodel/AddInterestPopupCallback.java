/*
 * Shows the keyword-entry popup for AddInterestViewModel each time the action runs. The first call
 * builds a NickPopup on the top activity, sets its title and wires the confirm button to
 * AddInterestSubmitListener, which reaches the view model through this callback. Later calls reuse
 * that popup, so the listener is attached only once.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.weight.popwindow.NickPopup;

import unnamed.ActionNoParam;

class AddInterestPopupCallback implements ActionNoParam {
    final AddInterestViewModel viewModel;

    AddInterestPopupCallback(AddInterestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // The keyword popup is created lazily and reused afterwards
        if (null == viewModel.commentPopWindow) {
            viewModel.commentPopWindow = new NickPopup(ActivityUtils.getTopActivity());
            viewModel.commentPopWindow.getTv_top().setText("关键词");
            viewModel.commentPopWindow.getTvSure().setOnClickListener(new AddInterestSubmitListener(this));
            viewModel.commentPopWindow.showPopupWindow();
        } else {
            viewModel.commentPopWindow.showPopupWindow();
        }
    }
}
