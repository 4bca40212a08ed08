/*
 * Shows the live broadcast comment popup whenever the observed property changes, creating the
 * popup lazily on first use. Only that first creation wires the submit button to a
 * LiveBroadCastCommentSubmitListener, so later changes reuse the same popup and listener.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class LiveBroadCastPopCommentCallback extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    LiveBroadCastPopCommentCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        if (activity.popComment == null) {
            activity.popComment = new com.velverex.study.velverex.weight.popwindow.CommentPopup(activity);

            activity.popComment.getBtnSure().setOnClickListener(new LiveBroadCastCommentSubmitListener(this));

            activity.popComment.showPopupWindow();
        } else {
            activity.popComment.showPopupWindow();
        }
    }
}
