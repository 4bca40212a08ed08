/*
 * Click handler for the course classification: it sets the content filter to 1 and highlights that
 * option in the owning SortFilterPopup.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class CourseClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    CourseClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.contentSortOrder = 1;
        owner.clickClassification(owner.tvCourse);
    }
}
