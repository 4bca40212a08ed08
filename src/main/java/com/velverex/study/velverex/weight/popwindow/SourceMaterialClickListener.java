/*
 * Click handler for the source-material classification: it sets the content filter to 4 and
 * highlights that option in the owning SortFilterPopup.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class SourceMaterialClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    SourceMaterialClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.contentSortOrder = 4;
        owner.clickClassification(owner.tvSourceMaterial);
    }
}
