/*
 * Reacts to integer UI events from the my-list view model and drives the two-page list screen.
 * Codes 1 and 2 switch to the left or right page, leaving delete mode first. Code 3 enters delete
 * mode and 5 leaves it. Code 4 applies the select-all checkbox to the current page's fragment, and
 * 6 opens AddInterestActivity. Codes 3, 4 and 5, and the delete-mode exit on page switches, apply
 * only when the activity's type is 1. Other codes are ignored.
 */
package com.velverex.study.velverex.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.MyListFragment;

class MyListEventObserver implements Observer<Integer> {
    final MyListActivity activity;

    MyListEventObserver(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        // Switching on an Integer unboxes it, so a null value throws NullPointerException.
        switch (integer) {
            case 1: // left page
                // Already on page 0, so nothing changes and delete mode is kept.
                if (activity.binding.pager.getCurrentItem() == 0) {
                    return;
                }
                // A visible checkbox means delete mode is on. It is cancelled before the page
                // changes.
                if (activity.type == 1 && activity.binding.checkBox.getVisibility() == View.VISIBLE) {
                    activity.showNormal();
                }
                // setSelectFragment takes 1 for pager page 0 and 2 for page 1. The two numberings
                // differ by one.
                activity.setSelectFragment(1);
                activity.binding.pager.setCurrentItem(0);
                break;
            case 2: // right page


                if (activity.binding.pager.getCurrentItem() == 1) {
                    return;
                }
                if (activity.type == 1 && activity.binding.checkBox.getVisibility() == View.VISIBLE) {
                    activity.showNormal();
                }
                activity.setSelectFragment(2);
                activity.binding.pager.setCurrentItem(1);
                break;
            case 3: // delete mode
                if (activity.type == 1) {
                    // Delete mode swaps the thumbnail and left image for the checkbox, the
                    // subtitle and the title. It also tells the current page's fragment to show
                    // its delete items.
                    activity.binding.thumbImage.setVisibility(View.GONE);
                    activity.binding.checkBox.setVisibility(View.VISIBLE);
                    activity.binding.subtitleText.setVisibility(View.VISIBLE);
                    ((MyListFragment) activity.fragmentList.get(activity.binding.pager.getCurrentItem())).showDeleteItem();
                    // The checkbox starts unchecked, and the subtitle stays grey and unclickable
                    // until everything is selected.
                    activity.binding.checkBox.setChecked(false);
                    activity.binding.subtitleText.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.subTitleText));
                    activity.binding.subtitleText.setClickable(false);
                    activity.binding.leftImage.setVisibility(View.GONE);
                    activity.binding.titleText.setVisibility(View.VISIBLE);
                }
                break;
            case 5: // normal mode
                if (activity.type == 1) {
                    activity.showNormal();
                }
                break;
            case 4: // select all
                if (activity.type == 1) {
                    // Checked makes the subtitle green and clickable and selects every item on the
                    // current page. Unchecked reverses all three.
                    if (activity.binding.checkBox.isChecked()) {
                        activity.binding.subtitleText.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.themeGreen));
                        activity.binding.subtitleText.setClickable(true);
                        ((MyListFragment) activity.fragmentList.get(activity.binding.pager.getCurrentItem())).selectAll(true);
                    } else {
                        activity.binding.subtitleText.setClickable(false);
                        activity.binding.subtitleText.setBackgroundColor(Utils.getApp().getResources().getColor(R.color.subTitleText));
                        ((MyListFragment) activity.fragmentList.get(activity.binding.pager.getCurrentItem())).selectAll(false);
                    }
                }

                break;
            case 6: // add
                activity.startActivity(AddInterestActivity.class);
                break;
        }
    }
}
