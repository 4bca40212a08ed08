/*
 * Shows the delete warning popup, building it on the first click.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

import com.velverex.study.velverex.weight.popwindow.WarningPopup;

class DeletePopClickListener implements View.OnClickListener {
    final MyListActivity activity;

    DeletePopClickListener(MyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup and its confirm listener are created once and kept in activity.deletePop.
        // Later clicks only show it again, so the confirm listener is attached a single time.
        if (activity.deletePop == null) {
            activity.deletePop = new WarningPopup(activity);
            activity.deletePop.setWarning("是否删除!");
            activity.deletePop.getTvSure().setOnClickListener(new DeleteConfirmClickListener(this));
            activity.deletePop.showPopupWindow();
        } else {
            activity.deletePop.showPopupWindow();
        }
    }
}
