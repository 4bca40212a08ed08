/*
 * Opens LiveBroadCastActivity for the clicked item whatever its course type, passing the
 * liveNotice id as videoId and its image path as imageUrl. The item must have been built from a
 * LiveNoticeBean.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.LiveBroadCastActivity;

import unnamed.ActionNoParam;

class LiveVideoClickAction implements ActionNoParam {
    final CenterItemViewModel item;

    LiveVideoClickAction(CenterItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoId", item.liveNotice.getId());
        bundle.putSerializable("imageUrl", item.liveNotice.getImagePath());
        item.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
    }
}
