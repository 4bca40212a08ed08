/*
 * Updates the favourite label and icon on LiveBroadCastActivity from the view model's isFavorite
 * flag whenever the observed property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.R;

class LiveBroadCastCollectCallback extends Observable.OnPropertyChangedCallback {
    final LiveBroadCastActivity activity;

    LiveBroadCastCollectCallback(LiveBroadCastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // Both branches below set the text and the image together, so the label and icon always
        // match the flag read at callback time.
        LogUtils.w("-----收藏状态");
        //判断收藏状态
        if (( activity.viewModel).isFavorite.get()) {
            //已经收藏
            ( activity.binding).collectText.setText("已收藏");
            ( activity.binding).collectImage.setImageResource(R.mipmap.icon_collect_click);
        } else {
            ( activity.binding).collectText.setText("收藏");
            ( activity.binding).collectImage.setImageResource(R.mipmap.icon_collect);
        }
    }
}
