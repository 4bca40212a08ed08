/*
 * Opens the comment popup on each notification. The popup is created on first use and cached on
 * the activity, so later notifications reuse the same popup and its submit listener.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.weight.popwindow.CommentPopup;

class CommentPopupCallback extends Observable.OnPropertyChangedCallback {
    final CourseVideoActivity activity;

    CommentPopupCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The submit listener is attached only when the popup is created, so it is never added
        // twice.
        if (activity.popComment == null) {
            activity.popComment = new CommentPopup(activity);
            activity.popComment.getBtnSure().setOnClickListener(new CommentSubmitListener(this));
            activity.popComment.showPopupWindow();
        } else {
            activity.popComment.showPopupWindow();
        }
    }
}
