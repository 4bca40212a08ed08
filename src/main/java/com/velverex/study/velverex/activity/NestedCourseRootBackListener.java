/*
 * First-icon back callback installed when going back from depth 3 to depth 2. It does the same as
 * CourseRootBackListener, reaching the activity through two parent links: depth back to 1, back
 * icons hidden, root list coursePopList1 restored.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.weight.popwindow.CategoryPopup;

class NestedCourseRootBackListener implements CategoryPopup.BackClickCallback {
    final CourseLevel2BackListener parent;

    NestedCourseRootBackListener(CourseLevel2BackListener parent) {
        this.parent = parent;
    }

    @Override
    public void iClickBack() {
        parent.parent.activity.depth = 1;
        parent.parent.activity.coursePop.setIVGONE();
        parent.parent.activity.coursePopList.clear();
        parent.parent.activity.coursePopList.addAll(parent.parent.activity.coursePopList1);
        parent.parent.activity.coursePopAdapter.notifyDataSetChanged();
    }
}
