/*
 * Switches MyListFragment's status layout from the view model's content-state value. A value of 2
 * shows the success layout, 1 shows the empty layout, and any other value leaves the current
 * layout in place.
 */
package com.velverex.study.velverex.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class StatusLayoutObserver implements Observer<Integer> {
    final MyListFragment fragment;

    StatusLayoutObserver(MyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Integer status) {
        // 1: no data, 2: data loaded
        switch (status) {
            case 2:
                fragment.statusLayoutManager.showSuccessLayout();
                break;
            case 1:
                fragment.statusLayoutManager.showEmptyLayout();
                break;
        }
    }
}
