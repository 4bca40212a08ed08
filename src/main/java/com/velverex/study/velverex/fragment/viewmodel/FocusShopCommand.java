/*
 * Guards the shop-follow action on the home screen. Without a logged-in user, it shows a
 * LoginPopup whose confirm button opens the login screen through LoginPromptClickListener.
 * Otherwise it calls focusShopExist.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import unnamed.ActionNoParam;

class FocusShopCommand implements ActionNoParam {

   HomeFragmentViewModel viewModel;

   FocusShopCommand(HomeFragmentViewModel viewModel){
       this.viewModel = viewModel;
   }

    @Override
    public void call() {
        if(AppConfig.currentUser == null){
            LoginPopup loginPopup = new LoginPopup(ActivityUtils.getTopActivity());
            loginPopup.showPopupWindow();
            // The early return keeps focusShopExist from running without a user.
            loginPopup.getTvSure().setOnClickListener(new LoginPromptClickListener(this,loginPopup));
            return;
        }
        viewModel.focusShopExist();
    }

}
