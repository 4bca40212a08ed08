/*
 * Applies the latest LiveStatusBean to the resource video page. It sets the action button's
 * colour, clickability and text, and hides the start button unless playing is allowed. It also
 * loads the cover photo as the player's thumbnail.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.LiveStatusBean;

class ResourceVideoPlayInfoCallback extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceVideoPlayInfoCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ( activity.binding).videoPlayer.getStartButton().setVisibility(View.VISIBLE);
        //判断参与按钮状态
        LiveStatusBean liveStatusBean = ( activity.viewModel).liveStatus.get();
        // isClick 1 makes the button clickable in theme green; any other value makes it
        // unclickable in background grey.
        if (liveStatusBean.getIsClick() == 1) {
            //可点击
            ( activity.binding).button.setBackgroundColor(activity.getResources().getColor(R.color.themeGreen));
            ( activity.binding).button.setClickable(true);
        } else {
            //不可点击
            ( activity.binding).button.setBackgroundColor(activity.getResources().getColor(R.color.backGrey));
            ( activity.binding).button.setClickable(false);
        }
        // The start button was made visible at the top of this method and is hidden here unless
        // isPlay is 1, so each update sets it again from scratch.
        if (liveStatusBean.getIsPlay() != 1) {
            //不开始播放
            ( activity.binding).videoPlayer.getStartButton().setVisibility(View.GONE);
        }
        ( activity.binding).button.setText(liveStatusBean.getText());
        //增加封面
        ImageView imageView = new ImageView(activity);
        // Glide loads the photo into a new ImageView, which the player then shows as its cover
        // thumbnail.
        Glide.with(activity).load(liveStatusBean.getPhoto()).into(imageView);
        ( activity.binding).videoPlayer.setThumbImageView(imageView);
    }
}
