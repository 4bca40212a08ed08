/*
 * Opens MyListActivity with type 1 for a signed-in user, otherwise prompts a login.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.MyListActivity;

import unnamed.ActionNoParam;

class MyListType1ClickAction implements ActionNoParam {
    final HomeMyViewModel viewModel;

    MyListType1ClickAction(HomeMyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // A null user or null user name stops here; the inverted loginPrompt signals the view.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());
            return;
        }
        Bundle bundle = new Bundle();
        // MyListActivity reads this "type" value; the sibling actions pass 2 and 3.
        bundle.putInt("type", 1);
        viewModel.startActivity(MyListActivity.class, bundle);
    }

}
