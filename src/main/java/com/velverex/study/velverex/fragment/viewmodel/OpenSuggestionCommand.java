/*
 * Opens SuggestionActivity for a logged-in user with a user name. With no user, or a null user
 * name, it flips HomeMyViewModel.loginPrompt and returns, so listeners on that field see a change.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.SuggestionActivity;

import unnamed.ActionNoParam;

class OpenSuggestionCommand implements ActionNoParam {

    final HomeMyViewModel viewModel;

    OpenSuggestionCommand(HomeMyViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        if (AppConfig.currentUser == null || AppConfig.currentUser.getUserName() == null) {
            viewModel.loginPrompt.set(!viewModel.loginPrompt.get());

            return;
        }
        viewModel.startActivity(SuggestionActivity.class);

    }
}
