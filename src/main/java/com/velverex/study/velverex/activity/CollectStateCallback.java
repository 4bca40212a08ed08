/*
 * Keeps the favorite toggle's label and icon in step with the view model's favorite flag, reading
 * the current value on each change notification rather than using the property id it is given.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.R;

class CollectStateCallback extends Observable.OnPropertyChangedCallback {
    final CourseVideoActivity activity;

    CollectStateCallback(CourseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Both the label and the image are set in each branch, so the two views never show
        // different states.
        if (activity.viewModel.favorite.get()) {
            activity.binding.titleText.setText("已收藏");
            activity.binding.fullscreenImage.setImageResource(R.mipmap.icon_collect_click);
        } else {
            activity.binding.titleText.setText("收藏");
            activity.binding.fullscreenImage.setImageResource(R.mipmap.icon_collect);

        }
    }
}
