/*
 * Click handler that dismisses the owning SortFilterPopup; the popup attaches it to its confirm
 * button.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SortFilterPopup owner;

    DismissClickListener(SortFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
