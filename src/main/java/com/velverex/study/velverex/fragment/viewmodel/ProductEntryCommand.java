/*
 * Uses the same routing as ProductDetailCommand. The course's product id, not its own id as in
 * IdEntryCommand, goes under "videoId" with the image path, and the course type picks the target
 * screen.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActionNoParam;

class ProductEntryCommand implements ActionNoParam {

    final MyListItemViewModel holder;

    ProductEntryCommand(MyListItemViewModel holder) {
        this.holder = holder;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoId", holder.course.getProductId());
        bundle.putSerializable("imageUrl", holder.course.getImagePath());
        // Type 1 opens course video, types 2 and 3 open live broadcast, and type 4 shows a toast
        // alone. An unmatched type starts nothing.
        switch (holder.course.getCourseType()) {
            case 1:
                holder.viewModel.startActivity(CourseVideoActivity.class, bundle);
                break;
            case 2:
                holder.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 3:
                holder.viewModel.startActivity(LiveBroadCastActivity.class, bundle);
                break;
            case 4:
                ToastUtils.showShort("资源");
                break;
        }
    }
}
