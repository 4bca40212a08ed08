/*
 * Switches the home pager to page 2 for a signed-in user, or prompts a login.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.HomePagerActivity;

import unnamed.ActionNoParam;

class HomePagerSwitchAction implements ActionNoParam {
    final HomeMyViewModel viewModel;

    HomePagerSwitchAction(HomeMyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // A null user or a null user name counts as signed out; flipping loginPrompt signals the
        // view.
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());
            return;
        }
        // Does nothing when the top activity is not a HomePagerActivity.
        if (ActivityUtils.getTopActivity() instanceof HomePagerActivity) {
            ((HomePagerActivity) ActivityUtils.getTopActivity()).setCurrentPager(2);
        }
    }


}
