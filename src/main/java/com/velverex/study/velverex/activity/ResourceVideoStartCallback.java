/*
 * Starts or blocks resource video playback based on the view model's canEvaluate flag. When it is
 * true, the start button is shown, the player is set up, and the course URL plays; otherwise the
 * start button is hidden.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;
import android.view.View;

class ResourceVideoStartCallback extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceVideoStartCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (( activity.viewModel).canEvaluate.get()) {
            ( activity.binding).videoPlayer.getStartButton().setVisibility(View.VISIBLE);
            activity.initVideoPlay();
            ( activity.binding).videoPlayer.setUp(activity.marvellous.getCourseUrl(), true, "");
            ( activity.binding).videoPlayer.startPlayLogic();
        } else {
            ( activity.binding).videoPlayer.getStartButton().setVisibility(View.GONE);
        }
    }
}
