/*
 * Asks for confirmation before every notice is marked read: call() builds a LoginPopup over the
 * top activity, and the sure button's MarkAllReadClickListener carries out the update.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import unnamed.ActionNoParam;

class MarkAllReadAction implements ActionNoParam {
    final NoticeViewModel viewModel;

    MarkAllReadAction(NoticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        LoginPopup popup = new LoginPopup(ActivityUtils.getTopActivity());
        popup.showCenterTitle("是否标记为全部已读");
        popup.getTvSure().setText("确定");
        // The listener receives the popup so it can dismiss it before NoticeViewModel.setAllRead
        // runs.
        popup.getTvSure().setOnClickListener(new MarkAllReadClickListener(this, popup));
        popup.showPopupWindow();
    }
}
