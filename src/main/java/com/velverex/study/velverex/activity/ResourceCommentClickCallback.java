/*
 * Opens commenting for a resource when the observed property changes. Format 2 resources go to
 * RecourseCommentActivity with the resource id; other formats need a logged-in user and show a
 * CommentPopup.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.os.Bundle;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.weight.popwindow.CommentPopup;

class ResourceCommentClickCallback extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceCommentClickCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if ( activity.resourceFormat == 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("videoId", activity.resourceId);
            activity.startActivity(RecourseCommentActivity.class, bundle);
        } else {
            // With no current user, the login popup is shown and no comment popup is created or
            // opened.
            if (AppConfig.currentUser == null) {
                //必须登录
                ( activity.viewModel).showLoginPop();
                return;
            }
            // The popup and its submit listener are created once and reused on later opens, so
            // text typed but not submitted can still be there next time.
            if ( activity.popComment == null) {
                ( activity).popComment = new CommentPopup(activity);
                ( activity).popComment.getBtnSure().setOnClickListener(new ResourceCommentSubmitListener( this));
                ( activity).popComment.showPopupWindow();
            } else {
                ( activity).popComment.showPopupWindow();
            }
        }
    }
}
