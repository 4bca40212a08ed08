/*
 * Receives the rows for one floor and builds that floor's list. It writes the chosen adapter into
 * floor.adapter, sets the layout manager on floor.rcv, and attaches a FloorItemClickListener that
 * routes taps by this observer's floorBean. Each adapter keeps this observer to reach
 * floor.context for image loading. The same Floor and FloorBean thus flow from here into every
 * adapter and click handler of that floor.
 */
package com.velverex.study.velverex.weight;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.FloorBean;
import com.velverex.study.velverex.entity.FloorDetailBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

/**
 * Handles one floor's item request. It picks the adapter and layout by data module, or hides the
 * list when no rows come back. A response whose code differs from AppConfig.CODE_SUCCESS changes
 * nothing.
 */
class FloorDataObserver extends DefaultObserver<BasicResponse<List<FloorDetailBean>>> {
    /**
     * Floor whose rcv, adapter and context fields are read and written here.
     */
    final Floor floor;
    /**
     * Floor metadata; its data module and template choose the adapter and layout.
     */
    final FloorBean floorBean;

    FloorDataObserver(Floor floor, FloorBean floorBean) {
        this.floor = floor;
        this.floorBean = floorBean;
    }

    /**
     * Each call replaces floor.adapter and the layout manager for the list.
     */
    @Override
    public void onSuccess(BasicResponse<List<FloorDetailBean>> listBasicResponse) {
        if (listBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Nested scrolling is switched off so the list scrolls with its parent rather than on
            // its own.
            floor.rcv.setNestedScrollingEnabled(false);
            // A null row list and an empty one both take the GONE branch below.
            if (listBasicResponse.getRows() != null && listBasicResponse.getRows().size() > 0) {
                floor.rcv.setVisibility(View.VISIBLE);
                //2:资源 3:学习 4:专题
                switch (floorBean.getDataModule()) {
                    //资源
                    case 2:
                        floor.adapter = new FloorResourceAdapter(this, R.layout.floor_resource, listBasicResponse.getRows());
                        floor.rcv.setLayoutManager(new LinearLayoutManager(floor.context, LinearLayoutManager.VERTICAL, false));
                        break;
                    //学习
                    case 3:
                        //1格子，否则列表
                        if (floorBean.getTemplate() == 1) {
                            // The else branch uses a horizontal LinearLayoutManager, so non-grid
                            // learning floors scroll sideways.
                            floor.adapter = new FloorLearnGridAdapter(this, R.layout.floor_learn1, listBasicResponse.getRows());
                            floor.rcv.setLayoutManager(new GridLayoutManager(floor.context, 2));
                            // getDimension returns pixels, so the dp_24 value is converted back to
                            // dp before it is given as the grid spacing.
                            int spDp = ConvertUtils.px2dp(floor.getResources().getDimension(R.dimen.dp_24));
                            floor.rcv.addItemDecoration(new GridSpacingItemDecoration(2, spDp, false));
                        } else {
                            floor.adapter = new FloorLearnListAdapter(this, R.layout.floor_learn2, listBasicResponse.getRows());
                            floor.rcv.setLayoutManager(new LinearLayoutManager(floor.context, LinearLayoutManager.HORIZONTAL, false));
                        }
                        break;
                    //专题
                    case 4:
                        floor.adapter = new FloorCourseAdapter(this, R.layout.floor_course, listBasicResponse.getRows());
                        floor.rcv.setLayoutManager(new LinearLayoutManager(floor.context, LinearLayoutManager.VERTICAL, false));
                        break;
                }
                // For a data module other than 2, 3 or 4 no case assigns an adapter, so whatever
                // floor.adapter already held is attached here.
                floor.rcv.setAdapter(floor.adapter);
                // The click listener reads the same data module as the switch above to pick the
                // screen to open.
                floor.adapter.setOnItemClickListener(new FloorItemClickListener(this));
            } else {
                // GONE rather than INVISIBLE, so a floor with no rows takes no space.
                floor.rcv.setVisibility(View.GONE);
            }
        }
    }
}
