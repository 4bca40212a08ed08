/*
 * Handles the comment popup's submit button. Empty text is rejected with a toast; otherwise the
 * popup closes, an UpComment is built from the star rank and the text, and the view model posts it
 * for the activity's video id.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.entity.UpComment;

class CommentSubmitListener implements View.OnClickListener {
    final CommentPopupCallback activity;

    CommentSubmitListener(CommentPopupCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected; text made only of spaces is still submitted.
        if ("".equals(activity.activity.popComment.getEtComment().getText().toString())) {
            ToastUtils.showLong("请输入评价内容!");
            return;
        }
        activity.activity.popComment.dismiss();
        UpComment upComment = new UpComment();
        upComment.setScore(activity.activity.popComment.getStartView().getStartRank());
        upComment.setContent(activity.activity.popComment.getEtComment().getText().toString());
        activity.activity.viewModel.addEvaluate(activity.activity.videoId, upComment);
        if (activity.activity.popComment.getEtComment() != null && activity.activity.popComment.getEtComment().getText() != null) {
            // The field is cleared after posting, so the cached popup opens empty next time.
            activity.activity.popComment.getEtComment().setText("");
        }
    }
}
