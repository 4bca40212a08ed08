/*
 * When run, asks the home fragment's content layout to lay itself out again, reaching that layout
 * through the fragment's data binding.
 */
package com.velverex.study.velverex.fragment;

import unnamed.HomeFragmentBinding;

class HomeBannerLayoutRunnable implements Runnable
{
    final HomeFragment fragment;

    HomeBannerLayoutRunnable(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        ((HomeFragmentBinding) fragment.binding).contentLayout.requestLayout();
    }
}
