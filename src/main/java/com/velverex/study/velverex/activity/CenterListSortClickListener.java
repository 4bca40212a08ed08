/*
 * Applies the sort popup's choices: it closes the popup, clears the type filter and requests page
 * 1 for lastCategoryId, the category last picked in the category list, using the popup's content
 * and sort orders.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

/**
 * 视频列表筛选点击回调
 */
class CenterListSortClickListener implements View.OnClickListener {
    final CenterListActivity activity;

    CenterListSortClickListener(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectPop.dismiss();
        activity.resetType();
        activity.viewModel.netRequest(activity.lastCategoryId, 1, activity.selectPop.getContentSortOrder(),
                activity.selectPop.getSortOrder());
    }
}
