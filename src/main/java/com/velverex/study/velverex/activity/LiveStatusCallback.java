/*
 * Refreshes the player and the action button whenever the view model's live status changes. The
 * new status is stored on the activity, its photo is loaded as the player's cover, and the action
 * button is enabled or greyed out. The code then decides whether the start button stays visible.
 * When playback is allowed, the first section's URL is written into the view model's subtitleText
 * field.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.VideoDetailsBean;

class LiveStatusCallback extends Observable.OnPropertyChangedCallback {

    final CourseVideoActivity activity;

    LiveStatusCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The start button is shown first, and any failing check below hides it again, so each
        // path leaves it in a known state.
        activity.binding.videoPlayer.getStartButton().setVisibility(View.VISIBLE);
        activity.liveStatus = activity.viewModel.liveStatus.get();
        // A new cover view is built on each status change and handed to the player.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(activity.liveStatus.getPhoto()).into(imageView);
        activity.binding.videoPlayer.setThumbImageView(imageView);
        // Only an isClick of 1 makes the button tappable; any other value greys it out and
        // disables clicks.
        if (activity.liveStatus.getIsClick() == 1) {
            activity.binding.actionButton.setBackgroundColor(activity.getResources().getColor(R.color.themeGreen));
            activity.binding.actionButton.setClickable(true);
        } else {
            activity.binding.actionButton.setBackgroundColor(activity.getResources().getColor(R.color.textGrey));
            activity.binding.actionButton.setClickable(false);
        }
        if (activity.liveStatus.getIsPlay() == 1) {
            VideoDetailsBean videoDetailsBean = activity.viewModel.videoDetails;
            // These guards avoid index errors: the details and the chapter list must exist, the
            // list must be non-empty, and the first chapter must hold at least one section.
            if (videoDetailsBean != null && videoDetailsBean.getChaptersList() != null && videoDetailsBean.getChaptersList().size() > 0 && videoDetailsBean.getChaptersList().get(0).getSectionsList().size() > 0) {
                // A null or empty URL hides the start button. So does a missing first section, or
                // an isPlay value other than 1.
                if (videoDetailsBean.getChaptersList().get(0).getSectionsList().get(0).getURL() != null&&!"".equals(videoDetailsBean.getChaptersList().get(0).getSectionsList().get(0).getURL())) {
                    activity.viewModel.subtitleText.set(videoDetailsBean.getChaptersList().get(0).getSectionsList().get(0).getURL());
                } else {
                    activity.binding.videoPlayer.getStartButton().setVisibility(View.GONE);
                }
            } else {
                activity.binding.videoPlayer.getStartButton().setVisibility(View.GONE);
            }
        } else {
            activity.binding.videoPlayer.getStartButton().setVisibility(View.GONE);
        }
        activity.binding.actionButton.setText(activity.liveStatus.getText());
    }
}
