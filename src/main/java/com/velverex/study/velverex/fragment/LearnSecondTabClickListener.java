/*
 * Handles clicks on the learn page's second top tab by passing index 1 to LearnFragment.clickTop.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

class LearnSecondTabClickListener implements View.OnClickListener {
    final LearnFragment fragment;

    LearnSecondTabClickListener(LearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clickTop(1);
    }
}
