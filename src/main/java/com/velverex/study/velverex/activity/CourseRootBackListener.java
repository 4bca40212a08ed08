/*
 * Back callback on the popup's first back icon. It resets depth to 1, hides the back icons with
 * setIVGONE, refills the shared list from the saved root list coursePopList1 and notifies the
 * adapter.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.weight.popwindow.CategoryPopup;

class CourseRootBackListener implements CategoryPopup.BackClickCallback {
    final CenterListItemClickListener parent;

    CourseRootBackListener(CenterListItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void iClickBack() {
        parent.activity.depth = 1;
        parent.activity.coursePop.setIVGONE();
        parent.activity.coursePopList.clear();
        parent.activity.coursePopList.addAll(parent.activity.coursePopList1);
        parent.activity.coursePopAdapter.notifyDataSetChanged();
    }
}
