/*
 * Runs when a course item is clicked: it packs the item's liveNotice id and image path into a
 * Bundle and opens a screen chosen by the course type.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

class CourseItemClickAction implements ActionNoParam {
    final CenterItemViewModel item;

    CourseItemClickAction(CenterItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoId", item.liveNotice.getId());
        bundle.putSerializable("imageUrl", item.liveNotice.getImagePath());
        // Type 1 opens CourseVideoActivity, types 2 and 3 both open LiveBroadCastActivity, 4 only
        // shows a short toast, and any other value does nothing. liveNotice must be non-null, so
        // the item has to come from a LiveNoticeBean.
        switch (item.liveNotice.getCourseType()) {
            case 1:
                item.viewModel.startActivity(CourseVideoActivity.class, bundle);
                break;
            case 2:
                item.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 3:
                item.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 4:
                ToastUtils.showShort("资源");
                break;
        }
    }
}
