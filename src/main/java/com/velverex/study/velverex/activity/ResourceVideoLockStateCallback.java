/*
 * Mirrors the view model's loading flag on the action button: while loading it is unclickable and
 * grey, otherwise it is clickable and theme green.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.R;

class ResourceVideoLockStateCallback extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceVideoLockStateCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The flag is read when the callback runs, so the button follows the current value of
        // loading rather than any value carried by the change event.
        if (( activity.viewModel).loading.get()) {
            ( activity.binding).button.setClickable(false);
            ( activity.binding).button.setBackgroundColor(activity.getResources().getColor(R.color.textGrey));
        } else {
            ( activity.binding).button.setClickable(true);
            ( activity.binding).button.setBackgroundColor(activity.getResources().getColor(R.color.themeGreen));
        }
    }
}
