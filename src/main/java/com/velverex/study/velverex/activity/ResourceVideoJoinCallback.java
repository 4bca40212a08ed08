/*
 * Confirms a successful join: shows a toast and makes the action button unclickable and grey
 * whenever the observed property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.R;

import me.goldze.mvvmhabit.utils.ToastUtils;

class ResourceVideoJoinCallback extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceVideoJoinCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The button stays disabled until ResourceVideoLockStateCallback or
        // ResourceVideoPlayInfoCallback sets it clickable again.
        ToastUtils.showLong("加入成功");
        ( activity.binding).button.setClickable(false);
        ( activity.binding).button.setBackgroundColor(activity.getResources().getColor(R.color.textGrey));
    }
}
