/*
 * Flips HomeSortViewModel's hasSelection flag on each call. It rewrites the show flag of every
 * entry in subSubjects to match, then notifies the adapter once, so the rows and the arrow on
 * moreView change together.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.graphics.drawable.Drawable;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;

import unnamed.ActionNoParam;

/**
 * Switches the category list between showing all entries and showing only the first
 * collapsedCategoryCount, and swaps the arrow icon to match.
 */
class HomeSortToggleAction implements ActionNoParam {
    final HomeSortViewModel viewModel;

    HomeSortToggleAction(HomeSortViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        //更改是否展开的标志位
        viewModel.hasSelection = !viewModel.hasSelection;
        if (viewModel.hasSelection) {
            // The drawable is loaded through the top activity's resources, so an activity has to
            // be on screen when this runs.
            Drawable dwajustUp = com.blankj.utilcode.util.ActivityUtils.getTopActivity().getResources()
                    .getDrawable(R.mipmap.opened_more);
            viewModel.moreView.setCompoundDrawablesWithIntrinsicBounds(null, null, dwajustUp, null);
            //展开时显示所有分类
            for (CategoryItemViewModel model : viewModel.subSubjects) {
                model.category.setShow(true);
            }
        } else {
            Drawable dwajustUp = com.blankj.utilcode.util.ActivityUtils.getTopActivity().getResources()
                    .getDrawable(R.mipmap.open_more);
            viewModel.moreView.setCompoundDrawablesWithIntrinsicBounds(null, null, dwajustUp, null);
            for (int i = 0; i < viewModel.subSubjects.size(); i++) {
                // Collapsing restores the rule the category observer applies on load. With
                // collapsedCategoryCount 6, rows 0 to 5 stay visible.
                if (i < AppConfig.collapsedCategoryCount) {
                    viewModel.subSubjects.get(i).category.setShow(true);
                } else {
                    viewModel.subSubjects.get(i).category.setShow(false);
                }
            }
        }
        viewModel.subSubjectAdapter.notifyDataSetChanged();
    }
}
