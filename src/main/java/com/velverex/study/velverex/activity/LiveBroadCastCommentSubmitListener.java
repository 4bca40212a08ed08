/*
 * Handles the submit button of the live page's comment popup. Empty text is rejected with a toast;
 * otherwise the popup closes, the star rank and text for videoId go to addEvaluate, and the input
 * is cleared.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.entity.UpComment;

class LiveBroadCastCommentSubmitListener implements View.OnClickListener {
    final LiveBroadCastPopCommentCallback holder;

    LiveBroadCastCommentSubmitListener(LiveBroadCastPopCommentCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only an exactly empty string is rejected; text made only of spaces still passes.
        if ("".equals(holder.activity.popComment.getEtComment().getText().toString())) {
            ToastUtils.showLong("请输入评价内容!");
            return;
        }
        // The popup is dismissed before its fields are read; the score and text are still taken
        // from its views afterwards.
        holder.activity.popComment.dismiss();
        UpComment upComment=new UpComment();
        upComment.setScore(holder.activity.popComment.getStartView().getStartRank());
        upComment.setContent(holder.activity.popComment.getEtComment().getText().toString());
        ( holder.activity.viewModel).addEvaluate( holder.activity.videoId,upComment);
        if (holder.activity.popComment.getEtComment() != null){
            if(holder.activity.popComment.getEtComment().getText()!=null){
                holder.activity.popComment.getEtComment().setText("");
            }
        }
    }
}
