/*
 * Opens a screen for a tapped home notice. It reads the notice from its owning item at call time,
 * puts the notice id and image path in a Bundle, and lets the course type choose the activity,
 * which is started through the owner's parent view model.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;
import com.velverex.study.velverex.entity.LiveNoticeBean;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

class HomeNoticeCommand implements ActionNoParam {

    final HomeNoticeItemViewModel owner;

    HomeNoticeCommand(HomeNoticeItemViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        LiveNoticeBean notice = owner.notice.get();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoId", notice.getId());
        bundle.putSerializable("imageUrl", notice.getImagePath());
        // Types 2 and 3 both open the live broadcast screen, type 4 only shows a toast, and any
        // other type does nothing.
        switch (notice.getCourseType()) {
            case 1:
                owner.viewModel.startActivity(CourseVideoActivity.class, bundle);
                break;
            case 2:
                owner.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 3:
                owner.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 4:
                ToastUtils.showShort("资源");
                break;
        }
    }
}
