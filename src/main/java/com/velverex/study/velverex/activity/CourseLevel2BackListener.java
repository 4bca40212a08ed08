/*
 * Back callback on the popup's second back icon while the list is at depth 3. It returns to depth
 * 2 and restores the saved second-level list from coursePopList2. It also installs a fresh
 * first-icon callback that leads back to the root.
 */
package com.velverex.study.velverex.activity;

import com.velverex.study.velverex.weight.popwindow.CategoryPopup;

class CourseLevel2BackListener implements CategoryPopup.BackClickCallback {
    final CenterListItemClickListener parent;

    CourseLevel2BackListener(CenterListItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void iClickBack() {
        parent.activity.depth = 2;
        parent.activity.coursePop.setIV1(new NestedCourseRootBackListener(this));
        parent.activity.coursePopList.clear();
        parent.activity.coursePopList.addAll(parent.activity.coursePopList2);
        parent.activity.coursePopAdapter.notifyDataSetChanged();
    }
}
