/*
 * Click handler for the other classification: it sets the content filter to 6 and highlights that
 * option in the owning SortFilterPopup.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class OtherClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    OtherClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.contentSortOrder = 6;
        owner.clickClassification(owner.tvOther);
    }
}
