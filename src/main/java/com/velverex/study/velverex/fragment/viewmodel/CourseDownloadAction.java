/*
 * Handles a click on a course row. It acts only when the top activity is a CourseVideoActivity,
 * then checks that activity's live status before starting a download of the row's course URL.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.blankj.utilcode.util.ToastUtils;
import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.entity.LiveStatusBean;

import unnamed.ActionNoParam;

class CourseDownloadAction implements ActionNoParam {
    final CourseDataItemViewModel item;

    CourseDownloadAction(CourseDataItemViewModel item) {
        this.item = item;
    }

    @Override
    public void call() {
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof CourseVideoActivity) {
            CourseVideoActivity topActivity = (CourseVideoActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            //判断用户有无加入学习
            LiveStatusBean liveStatus = topActivity.liveStatus;
            // Clicks made before the live status is loaded do nothing.
            if (liveStatus == null) return;
            if (topActivity.liveStatus.getText() != null) {
                // While the status text reads "加入学习" only a toast is shown, and no download
                // starts.
                if ("加入学习".equals(topActivity.liveStatus.getText().toString())) {
                    ToastUtils.showLong("请先加入学习");
                    return;
                }
            }
            topActivity.startDownLoad(item.courseData.getCourseUrl());
        }
    }
}
