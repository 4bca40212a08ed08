/*
 * Submits a star rating and a text comment from the comment popup of the resource comment screen.
 * It rejects empty text, closes the popup and builds an UpComment. It then passes the comment with
 * the activity's video id to the view model's addEvaluate and finally clears the input.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.activity.viewmodel.RecourseCommentViewModel;
import com.velverex.study.velverex.entity.UpComment;

class CommentSubmitClickListener implements View.OnClickListener {
    final RecourseCommentCallback owner;

    CommentSubmitClickListener(RecourseCommentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Only an exactly empty string is rejected; text made only of spaces passes and is
        // submitted.
        if ("".equals(owner.activity.popComment.getEtComment().getText().toString())) {
            ToastUtils.showLong("请输入评价内容!");
            return;
        }
        // The popup is dismissed before submission. The text field is cleared only after its
        // content has been copied into the comment.
        owner.activity.popComment.dismiss();
        UpComment comment = new UpComment();
        // The score is whatever rank the star view holds at the moment of the click.
        comment.setScore(owner.activity.popComment.getStartView().getStartRank());
        comment.setContent(owner.activity.popComment.getEtComment().getText().toString());
        ((RecourseCommentViewModel) owner.activity.viewModel).addEvaluate(owner.activity.videoId, comment);
        // Clearing the field matters because RecourseCommentCallback reuses the same popup, so the
        // next opening starts empty.
        if (owner.activity.popComment.getEtComment() != null) {
            if (owner.activity.popComment.getEtComment().getText() != null) {
                owner.activity.popComment.getEtComment().setText("");
            }
        }
    }
}
