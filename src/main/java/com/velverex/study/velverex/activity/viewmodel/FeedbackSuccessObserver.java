/*
 * After the feedback call returns success, shows a one-button thank-you popup on the top activity;
 * its button dismisses the popup and finishes the suggestion screen. A non-success code shows
 * nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class FeedbackSuccessObserver extends DefaultObserver<BasicResponse>{
    final SubmitFeedbackAction owner;
    FeedbackSuccessObserver(SubmitFeedbackAction owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)){

            LoginPopup loginPopup = new LoginPopup(ActivityUtils.getTopActivity());
            // The listener is attached before showing; the two-button row, centre title and cancel
            // button are hidden so only the single-button row remains.
            loginPopup.getTvSingle().setOnClickListener(new DismissAndFinishListener(this, loginPopup));
            loginPopup.getRlDoubleTv().setVisibility(View.GONE);
            loginPopup.getTvCenterTitle().setVisibility(View.GONE);
            loginPopup.getTvCancel().setVisibility(View.GONE);
            loginPopup.getRlSingleTv().setVisibility(View.VISIBLE);
            loginPopup.getTvMainTitle().setText("提示");
            loginPopup.getTvSubTitle().setText("感谢您提的宝贵意见!");
            loginPopup.showPopupWindow();
        }
    }
}
