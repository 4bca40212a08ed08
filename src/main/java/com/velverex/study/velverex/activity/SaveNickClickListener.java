/*
 * Save button of the nickname popup: sends the typed nickname to SettingViewModel.saveNick, then
 * closes the popup.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.activity.viewmodel.SettingViewModel;

class SaveNickClickListener implements View.OnClickListener {
    final NickNamePopCallback parent;

    SaveNickClickListener(NickNamePopCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        ((SettingViewModel) parent.activity.viewModel).saveNick(parent.activity.popNickName.getEtNick().getText().toString());
        parent.activity.popNickName.dismiss();
    }
}
