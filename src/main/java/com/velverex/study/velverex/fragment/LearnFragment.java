/*
 * A learn screen with three text tabs above a ViewPager holding three child fragments. initData
 * puts the tab views in topTv and gives each one its click listener. lazyLoad creates the pages
 * and the adapter, and clickTop moves the pager and restyles the tabs. topTv and fragmentList are
 * both filled in first, second, third order, so a tab's index is also its page's index.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeLearnViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeLearnBindingBase;
import unnamed.LivePagerAdapter;

public class LearnFragment extends me.goldze.mvvmhabit.base.BaseFragment<HomeLearnBindingBase, HomeLearnViewModel> {
    private List<me.goldze.mvvmhabit.base.BaseFragment> fragmentList = new ArrayList<>();
    private LivePagerAdapter homePagerAdapter;
    /**
     * Holds the tab views in the order added by initData; clickTop relies on this order to match
     * tabs to pages.
     */
    List<TextView> topTv = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        topTv.add(binding.firstTab);
        topTv.add(binding.secondTab);
        topTv.add(binding.thirdTab);
        binding.firstTab.setOnClickListener(new LearnFirstTabClickListener(this));
        binding.secondTab.setOnClickListener(new LearnSecondTabClickListener(this));
        binding.thirdTab.setOnClickListener(new LearnThirdTabClickListener(this));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The order pages are added here fixes which index each tab's click opens.
        fragmentList.add(new SubLearnCourseFragment());
        fragmentList.add(new SubLearnResourceFragment());
        fragmentList.add(new SubLearnPracticeFragment());
        homePagerAdapter = new LivePagerAdapter(getChildFragmentManager(), fragmentList);
        // The offscreen limit equals the page count, 3, so every page is kept once it has been
        // created rather than being destroyed when far from the current one.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(homePagerAdapter);
    }

    /**
     * For example, clickTop(1) shows the second page, turns the second tab theme green at the
     * sp_18 size and sets the other two tabs to black at sp_15.
     */
    final void clickTop(int position) {
        binding.viewPager.setCurrentItem(position);
        for (int i = 0; i < topTv.size(); i++) {
            if (i == position) {
                topTv.get(i).setTextColor(getResources().getColor(R.color.themeGreen));
                // getDimension returns pixels, so the size unit is COMPLEX_UNIT_PX rather than SP.
                topTv.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_18));
            } else {
                topTv.get(i).setTextColor(getResources().getColor(R.color.black));
                topTv.get(i).setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.sp_15));
            }
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_learn;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
