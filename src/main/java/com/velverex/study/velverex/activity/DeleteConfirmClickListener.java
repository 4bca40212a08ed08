/*
 * Confirm button of the delete warning. It closes the popup, calls deleteCollection on the current
 * page's fragment, then puts the activity back in normal mode.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.fragment.MyListFragment;

class DeleteConfirmClickListener implements View.OnClickListener {
    final DeletePopClickListener parent;

    DeleteConfirmClickListener(DeletePopClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.deletePop.dismiss();
        ((MyListFragment) parent.activity.fragmentList.get(parent.activity.binding.pager.getCurrentItem())).deleteCollection();
        parent.activity.showNormal();
    }
}
