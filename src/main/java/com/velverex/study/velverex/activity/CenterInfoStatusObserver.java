/*
 * Switches the CenterInformationActivity status layout between its success and empty states each
 * time the observed Integer status changes.
 */
package com.velverex.study.velverex.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class CenterInfoStatusObserver implements Observer<Integer> {
    final CenterInformationActivity activity;

    CenterInfoStatusObserver(CenterInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Integer integer) {
        // Only status 1 shows the success layout; any other non-null value, such as 0, shows the
        // empty layout.
        if (integer == 1) {
            activity.statusLayoutManager.showSuccessLayout();
        } else {
            activity.statusLayoutManager.showEmptyLayout();
        }
    }
}
