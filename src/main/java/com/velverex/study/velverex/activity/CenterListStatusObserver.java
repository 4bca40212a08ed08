/*
 * Switches the center list screen's status layout from an observed integer: 1 shows the empty
 * layout, 2 shows the success layout, and any other value leaves the layout unchanged.
 */
package com.velverex.study.velverex.activity;

import android.support.annotation.Nullable;

class CenterListStatusObserver implements android.arch.lifecycle.Observer<Integer> {
    final CenterListActivity activity;

    CenterListStatusObserver(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        if (integer == 1) {
            activity.statusLayoutManager.showEmptyLayout();
        }
        if (integer == 2) {
            activity.statusLayoutManager.showSuccessLayout();
        }
    }
}
