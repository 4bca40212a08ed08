/*
 * Click handler for the courseware classification: it sets the content filter to 3 and highlights
 * that option in the owning SortFilterPopup.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class CoursewareClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    CoursewareClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.contentSortOrder = 3;
        owner.clickClassification(owner.tvCourseware);
    }
}
