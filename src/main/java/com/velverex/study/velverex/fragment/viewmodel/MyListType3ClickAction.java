/*
 * Opens MyListActivity with type 3 for a signed-in user, otherwise prompts a login.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.MyListActivity;

import unnamed.ActionNoParam;

class MyListType3ClickAction implements ActionNoParam {
    final HomeMyViewModel viewModel;

    MyListType3ClickAction(HomeMyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Without a user or a user name the prompt flag is inverted and nothing is opened.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());
            return;
        }
        Bundle bundle = new Bundle();
        // Type 3 is the only difference from the other two MyListActivity actions.
        bundle.putInt("type", 3);
        viewModel.startActivity(MyListActivity.class, bundle);
    }

}
