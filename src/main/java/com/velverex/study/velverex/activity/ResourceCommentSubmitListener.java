/*
 * Submits a rating from the resource page's comment popup. Empty text only shows a toast;
 * otherwise the popup closes, the star rank and text for resourceId go to addEvaluate, and the
 * input is cleared.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.entity.UpComment;

class ResourceCommentSubmitListener implements View.OnClickListener {
    final ResourceCommentClickCallback holder;

    ResourceCommentSubmitListener(ResourceCommentClickCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string blocks submission; text made only of spaces counts as
        // content.
        if ("".equals(holder.activity.popComment.getEtComment().getText().toString())) {
            ToastUtils.showLong("请输入评价内容!");
            return;
        }
        holder.activity.popComment.dismiss();
        UpComment upComment=new UpComment();
        upComment.setScore(holder.activity.popComment.getStartView().getStartRank());
        upComment.setContent(holder.activity.popComment.getEtComment().getText().toString());
        ( holder.activity.viewModel).addEvaluate( holder.activity.resourceId,upComment);
        if (holder.activity.popComment.getEtComment() != null){
            if(holder.activity.popComment.getEtComment().getText()!=null){
                // Clearing after sending leaves the reused popup empty for the next comment.
                holder.activity.popComment.getEtComment().setText("");
            }
        }
    }
}
