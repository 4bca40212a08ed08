// Stand-in for the youth banner widget (com.youth.banner.listener.OnBannerListener): not served; own small
// replacement written from the callers.
package com.youth.banner.listener;

/** Tap on a banner page, with the page's index in the image list. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
