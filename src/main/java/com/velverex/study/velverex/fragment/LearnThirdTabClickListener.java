/*
 * Handles clicks on the learn page's third top tab by passing index 2 to LearnFragment.clickTop.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

class LearnThirdTabClickListener implements View.OnClickListener {
    final LearnFragment fragment;

    LearnThirdTabClickListener(LearnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clickTop(2);
    }
}
