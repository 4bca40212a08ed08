/*
 * Opens a screen for a tapped floor item, chosen by the data module of the observer's floorBean.
 * Resource items start ResourceVideoActivity with the item id and image URL; learning items go to
 * the course-video or live screen by course type; topic items open SpecialListActivity. Each
 * branch fills a Bundle, puts it on an Intent with an explicit class and starts it through
 * ActivityUtils. Data modules other than 2, 3 or 4 start nothing.
 */
package com.velverex.study.velverex.weight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velverex.study.velverex.activity.CourseVideoActivity;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;
import com.velverex.study.velverex.activity.ResourceVideoActivity;
import com.velverex.study.velverex.activity.SpecialListActivity;
import com.velverex.study.velverex.entity.FloorDetailBean;

class FloorItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final FloorDataObserver observer;

    FloorItemClickListener(FloorDataObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items of any other type are ignored, so tapping them does nothing.
        if (adapter.getData().get(position) instanceof FloorDetailBean) {
            FloorDetailBean floorDetailBean = (FloorDetailBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            switch (observer.floorBean.getDataModule()) {
                //资源
                case 2:
                    // Resource items pass the id as an int and the image URL as a String.
                    bundle.putInt("resourceId", floorDetailBean.getId());
                    bundle.putString("resourceUrl", floorDetailBean.getImage_url());
                    intent.setClass(observer.floor.context, ResourceVideoActivity.class);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                    break;
                //学习
                case 3:
                    // Learning items pass the same two values as Serializable extras, under keys
                    // different from the resource branch.
                    bundle.putSerializable("videoId", floorDetailBean.getId());
                    bundle.putSerializable("imageUrl", floorDetailBean.getImage_url());
                    // Course types 2 and 3 both open the live screen; type 1 opens the
                    // course-video screen.
                    switch (floorDetailBean.getCourse_type()) {
                        case 1:
                            intent.setClass(observer.floor.context, CourseVideoActivity.class);
                            break;
                        case 2:
                            intent.setClass(observer.floor.context, LiveBroadCastActivity.class);
                            break;
                        case 3:
                            intent.setClass(observer.floor.context, LiveBroadCastActivity.class);
                            break;
                        //资源
                        case 4:
                            // Type 4 only shows a toast here and sets no class on the intent.
                            ToastUtils.showShort("资源");
                            break;
                    }
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                    break;
                //专题
                case 4:
                    intent.setClass(observer.floor.context, SpecialListActivity.class);
                    bundle.putInt("topicId", floorDetailBean.getId());
                    // isList is true here, whereas FloorJumpListener passes false when it opens
                    // the same screen.
                    bundle.putBoolean("isList", true);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
            }
        }
    }
}
