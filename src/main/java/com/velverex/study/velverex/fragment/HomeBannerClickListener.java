/*
 * Ignores banner clicks at every position, so a tap on a home banner image changes nothing.
 */
package com.velverex.study.velverex.fragment;

import com.youth.banner.listener.OnBannerListener;

class HomeBannerClickListener implements OnBannerListener {
    final HomeFragment fragment;

    HomeBannerClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(int position) {
        // banner clicks are ignored
    }
}
