/*
 * Click handler that opens the full listing for a whole floor, chosen by its data module. Resource
 * and learning floors both go to CenterListActivity with a title and a type code; topic floors go
 * to SpecialListActivity with the floor's own id. Every branch passes the FloorBean itself as a
 * Serializable extra.
 */
package com.velverex.study.velverex.weight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.activity.CenterListActivity;
import com.velverex.study.velverex.activity.SpecialListActivity;
import com.velverex.study.velverex.entity.FloorBean;

class FloorJumpListener implements View.OnClickListener {
    final Floor floor;
    final FloorBean floorBean;

    FloorJumpListener(Floor floor, FloorBean floorBean) {
        this.floor = floor;
        this.floorBean = floorBean;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // Data modules other than 2, 3 or 4 match no case and start nothing.
        switch (floorBean.getDataModule()) {
            //资源
            case 2:
                bundle.putString("title", "资源中心");
                // Only the title and the type code (10 here, 11 for learning) differ between the
                // two CenterListActivity branches.
                bundle.putInt("type", 10);
                bundle.putSerializable("floor", floorBean);
                intent.setClass(floor.context, CenterListActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
            //学习
            case 3:
                bundle.putString("title", "学习中心");
                bundle.putInt("type", 11);
                bundle.putSerializable("floor", floorBean);
                intent.setClass(floor.context, CenterListActivity.class);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
            //专题
            case 4:
                intent.setClass(floor.context, SpecialListActivity.class);
                // This id is the floor's own id, not an item id, and isList is false, unlike the
                // per-item path in FloorItemClickListener.
                bundle.putInt("topicId", floorBean.getId());
                bundle.putBoolean("isList", false);
                bundle.putSerializable("floor", floorBean);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
                break;
        }
    }
}
