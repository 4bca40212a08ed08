/*
 * Handles a tap in the category list popup: it clears the type filter, closes the popup, records
 * the chosen category, shows its name and reloads page 1 of the list.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 视频列表分类点击回调
 */
class CenterListCategoryClickListener implements BaseQuickAdapter.OnItemClickListener {
    final CenterListActivity activity;

    CenterListCategoryClickListener(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.resetType();
        activity.recycleGradlePop.dismiss();
        // The same id goes into lastCategoryId, which the sort popup's reload reads, and into
        // gradle, which this request uses.
        activity.lastCategoryId = activity.parentList.get(position)
                .getId();
        activity.binding.timeText.setText(activity.parentList.get(position)
                .getName());
        activity.gradle = activity.parentList.get(position)
                .getId();
        activity.restoreTop();
        activity.viewModel.netRequest(activity.gradle, 1, activity.formatType, activity.order);
    }
}
