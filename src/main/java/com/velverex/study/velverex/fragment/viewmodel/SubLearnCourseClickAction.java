/*
 * Opens a screen for a course row. It builds a bundle holding the course id and image path, then
 * routes on the bean's course type.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

class SubLearnCourseClickAction implements ActionNoParam {
    final CourseItemViewModel item;

    SubLearnCourseClickAction(CourseItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        // The bundle is built before the switch, so every branch that starts an activity passes
        // the same "videoId" and "imageUrl" extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoId", item.course.getId());
        bundle.putSerializable("imageUrl", item.course.getImagePath());
        // Types 2 and 3 both open LiveBroadCastActivity, and type 4 only calls ToastUtils.showShort. Any
        // other value does nothing.
        switch (item.course.getCourseType()) {
            case 1:
                item.viewModel.startActivity(CourseVideoActivity.class, bundle);
                break;
            case 2:
                item.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 3:
                item.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 4://资源
                ToastUtils.showShort("资源");
                break;
        }
    }
}
