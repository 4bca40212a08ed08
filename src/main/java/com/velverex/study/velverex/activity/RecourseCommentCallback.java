/*
 * Opens the right popup when the comment screen's observed property fires. With no current user,
 * it shows a login prompt that leads to LoginActivity. With a current user, it shows the comment
 * popup, whose submit button posts the comment.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.weight.popwindow.CommentPopup;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

class RecourseCommentCallback extends Observable.OnPropertyChangedCallback {
    final RecourseCommentActivity activity;

    RecourseCommentCallback(RecourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable ob, int propertyId) {
        // Login state is read from the global AppConfig.currentUser each time the property fires,
        // not cached.
        if (AppConfig.currentUser == null) {
            LoginPopup popup = new LoginPopup(activity);
            popup.showPopupWindow();
            // A new LoginPopup and a new listener are created on every trigger, and the listener
            // is attached after the popup is shown.
            popup.getTvSure().setOnClickListener(new LoginPopupClickListener(this, popup));
        } else {
            // The comment popup is built once and stored on the activity, so its submit listener
            // is attached once and later triggers just show it again.
            if (activity.popComment == null) {
                activity.popComment = new CommentPopup(activity);
                activity.popComment.getBtnSure().setOnClickListener(new CommentSubmitClickListener(this));
                activity.popComment.showPopupWindow();
            } else {
                activity.popComment.showPopupWindow();
            }
        }
    }
}
