/*
 * Click handler for the keyword popup's confirm button: empty input gets a toast and stops here,
 * otherwise the popup closes and the typed text goes to addInterest.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import me.goldze.mvvmhabit.utils.ToastUtils;

class AddInterestSubmitListener implements View.OnClickListener {
    final AddInterestPopupCallback parent;

    AddInterestSubmitListener(AddInterestPopupCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Only the exact empty string is rejected, so input made of spaces passes on.
        if ("".equals(parent.viewModel.commentPopWindow.getEtNick().getText().toString())) {
            ToastUtils.showLong("关键词不能为空!");
            return;
        }
        parent.viewModel.commentPopWindow.dismiss();
        parent.viewModel.addInterest(parent.viewModel.commentPopWindow.getEtNick().getText().toString());
    }
}
