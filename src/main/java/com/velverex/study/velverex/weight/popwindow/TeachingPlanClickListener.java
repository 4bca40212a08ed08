/*
 * Click handler for the teaching-plan classification: it sets the content filter to 2 and
 * highlights that option in the owning SortFilterPopup.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class TeachingPlanClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    TeachingPlanClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.contentSortOrder = 2;
        owner.clickClassification(owner.tvTeachingPlan);
    }
}
