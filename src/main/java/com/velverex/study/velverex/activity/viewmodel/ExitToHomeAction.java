/*
 * Leaves the live broadcast by walking every open activity: a HomePagerActivity is switched to its
 * first page and kept, and every other activity is finished.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.activity.HomePagerActivity;

import java.util.List;

import unnamed.ActionNoParam;

//退出
class ExitToHomeAction implements ActionNoParam{
    final LiveBroadCastViewModel viewModel;

    ExitToHomeAction(LiveBroadCastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        //直接退出
        //退出跳转到首页
        List<Activity> activityList = ActivityUtils.getActivityList();
        // If no HomePagerActivity is open, every activity in the list is finished.
        for (Activity activity : activityList) {
            if (activity instanceof HomePagerActivity){
                ((HomePagerActivity) activity).setCurrentPager(0);
            }else {
                activity.finish();
            }
        }
    }
}
