/*
 * Switches the course video to fullscreen. The orientation helper first rotates the screen, then
 * the player opens its fullscreen window over the activity.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
    final CourseVideoActivity activity;

    FullscreenClickListener(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationUtils.resolveByClick();
        activity.binding.videoPlayer.startWindowFullscreen(activity, true, true);
    }
}
