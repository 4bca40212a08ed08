/*
 * Rebuilds the home banner each time the banner list is emitted. It stores the list on the
 * fragment, then sets the image loader, the style and the indicator position. Next it copies each
 * item's image URL into the fragment's shared bannerImages list and starts the banner. A non-empty
 * list autoplays with a 3000 ms delay. An empty list is pushed to the banner with update, and
 * autoplay is turned off.
 */
package com.velverex.study.velverex.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.velverex.study.velverex.entity.BannerBean;
import com.velverex.study.velverex.weight.BannerImageLoader;

import java.util.List;

import unnamed.HomeFragmentBinding;

class HomeBannerObserver implements Observer<List<BannerBean>> {
    final HomeFragment fragment;

    HomeBannerObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable List<BannerBean> bannerBeanList) {
        fragment.bannerBeanList = bannerBeanList;
        HomeFragmentBinding binding = (HomeFragmentBinding) fragment.binding;
        binding.banner.setImageLoader(new BannerImageLoader());
        //设置banner样式
        binding.banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(6);
        // Cleared first, so that URLs from an earlier emission never stay beside the new ones.
        fragment.bannerImages.clear();
        // Any exception is printed and then swallowed, including one caused by a null list in the
        // loop. In that case setImages is never reached, but bannerImages has already been
        // emptied.
        try {
            for (BannerBean bannerBean : bannerBeanList) {
                fragment.bannerImages.add(bannerBean.getImageUrl());
            }
            binding.banner.setImages(fragment.bannerImages);
            if (fragment.bannerImages.size() > 0) {
                binding.banner.isAutoPlay(true);
                binding.banner.setDelayTime(3000);
                binding.banner.start();
            } else {
                binding.banner.update(fragment.bannerImages);
                binding.banner.isAutoPlay(false);
                binding.banner.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
