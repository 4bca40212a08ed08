/*
 * Applies the view model's current liveStatus to the live broadcast player. Each change shows the
 * start button, sets the status button text, and loads the status photo through Glide into a new
 * thumbnail view. It then enables the status button in the theme color or greys it out, depending
 * on isClick. When isPlay is 1 and the course type is 3, the start button is hidden. For other
 * course types the activity is granted permission, the countdown and the polling each start once,
 * and price is set to the pull link. When isPlay is not 1, permission is cleared and the start
 * button hidden.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.LiveBroadCastViewModel;
import com.velverex.study.velverex.entity.LiveStatusBean;

import unnamed.LiveBroadCastBinding;

class LiveBroadCastStatusCallback extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    LiveBroadCastStatusCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        LogUtils.w("-----获取到liveStatus");
        ((LiveBroadCastBinding) activity.binding).videoPlayer.getStartButton().setVisibility(View.VISIBLE);
        //总的按钮状态

        LiveStatusBean liveStatusBean = ((LiveBroadCastViewModel) activity.viewModel).liveStatus.get();

        //文字
        ((LiveBroadCastBinding) activity.binding).statusButton.setText(liveStatusBean.getText());
        //封面图片
        ImageView imageView = new ImageView(activity);
        // FIT_XY stretches the cover to fill the thumbnail, whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(liveStatusBean.getPhoto()).into(imageView);
        ((LiveBroadCastBinding) activity.binding).videoPlayer.setThumbImageView(imageView);

        //点击按钮
        if (liveStatusBean.getIsClick() == 1) {
            //说明按钮可以点击,文字和按钮颜色改变
            ((LiveBroadCastBinding) activity.binding).statusButton.setBackgroundColor(activity.getResources().getColor(R.color.themeGreen));
            ((LiveBroadCastBinding) activity.binding).statusButton.setClickable(true);
        } else {
            ((LiveBroadCastBinding) activity.binding).statusButton.setBackgroundColor(activity.getResources().getColor(R.color.textGrey));
            ((LiveBroadCastBinding) activity.binding).statusButton.setClickable(false);
        }
        //播放
        if (liveStatusBean.getIsPlay() == 1) {
            //说明可以播放，文字和权限改变
            if (((LiveBroadCastViewModel) activity.viewModel).videoDetails.getCourseType() == 3) {
                //回放相关
                //隐藏直播权限按钮
                ((LiveBroadCastBinding) activity.binding).videoPlayer.getStartButton().setVisibility(View.GONE);
            } else {
                //直播相关
                activity.hasPermission = true;
                // hasShowedCountdown stays true once set, so repeated status updates start the
                // countdown only the first time.
                if (!activity.hasShowedCountdown) {
                    activity.hasShowedCountdown = true;
                    activity.startCountDownView();
                }
                //开始播放轮询
                ((LiveBroadCastBinding) activity.binding).videoPlayer.setAlive(true);
                // isVideoPolling keeps a later update from starting a second poll loop. One
                // immediate getLiveStatusNow call is made before the periodic polling begins.
                if (!activity.isVideoPolling) {
                    activity.isVideoPolling = true;
                    ((LiveBroadCastViewModel) activity.viewModel).getLiveStatusNow(activity.videoId);
                    activity.startVideoPolling();
                }
                //开始播放
                ((LiveBroadCastViewModel) activity.viewModel).price.set(liveStatusBean.getPullLink());
            }
        } else {
            // Losing play rights clears hasPermission but leaves the polling and countdown flags
            // as they were.
            activity.hasPermission = false;
            ((LiveBroadCastBinding) activity.binding).videoPlayer.getStartButton().setVisibility(View.GONE);
        }
    }
}
