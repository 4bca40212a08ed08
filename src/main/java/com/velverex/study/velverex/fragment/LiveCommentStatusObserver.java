/*
 * Switches the live comment status layout from an observed status code. A code of 1 shows the
 * empty layout, 2 shows the content layout, and any other value changes nothing.
 */
package com.velverex.study.velverex.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

class LiveCommentStatusObserver implements Observer<Integer> {
    final LiveCommentFragment fragment;

    LiveCommentStatusObserver(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Integer status) {
        switch (status) {
            case 1:
                fragment.statusLayoutManager.showEmptyLayout();
                break;
            case 2:
                fragment.statusLayoutManager.showSuccessLayout();
                break;
        }
    }
}
