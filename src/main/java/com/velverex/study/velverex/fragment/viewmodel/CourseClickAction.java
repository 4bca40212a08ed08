/*
 * Opens the screen for a tapped course card. It reads the owning card's current course bean, packs
 * its id and image path into a Bundle, and picks what to do from the course type.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;
import com.velverex.study.velverex.entity.CourseBean;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

class CourseClickAction implements ActionNoParam {
    final CourseCardViewModel owner;
    CourseClickAction(CourseCardViewModel mdl) {
        owner = mdl;
    }

    @Override
    public void call() {
        CourseBean bean = owner.course.get();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoId",bean.getId());
        bundle.putSerializable("imageUrl",bean.getImagePath());
        // Type 1 opens the video screen, types 2 and 3 both open the live broadcast screen, type 4
        // only shows a short toast, and any other type does nothing.
        switch (bean.getCourseType()) {
            case 1:
                ((HomeFragmentViewModel)owner.viewModel).startActivity(CourseVideoActivity.class,bundle);
                break;
            case 2:
                ((HomeFragmentViewModel)owner.viewModel).startActivity(LiveBroadCastActivity.class,bundle);
                break;
            case 3:
                ((HomeFragmentViewModel)owner.viewModel).startActivity(LiveBroadCastActivity.class,bundle);
                break;
            case 4:
                ToastUtils.showShort("资源");
                break;
        }
    }
}
