/*
 * Click handler for the All classification: it clears the content filter to null and highlights
 * the All option in the owning SortFilterPopup.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class AllClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    AllClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.contentSortOrder = null;
        owner.clickClassification(owner.tvAll);
    }
}
