/*
 * Handles clicks on the learn page's first top tab by passing index 0 to LearnFragment.clickTop.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

class LearnFirstTabClickListener implements View.OnClickListener {
    final LearnFragment fragment;

    LearnFirstTabClickListener(LearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clickTop(0);
    }
}
