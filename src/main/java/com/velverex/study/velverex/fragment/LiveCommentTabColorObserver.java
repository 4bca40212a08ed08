/*
 * Highlights the selected one of four tabs from an observed index. Every tab is first reset to
 * titleText text on the white13 background. Then the tab that matches the index gets white text on
 * theme13. Indexes 0 to 3 map to the first through fourth tab, and any other value leaves all four
 * tabs in the reset style.
 */
package com.velverex.study.velverex.fragment;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.velverex.study.velverex.R;

import unnamed.LiveCommentFragmentBinding;

class LiveCommentTabColorObserver implements Observer<Integer> {
    final LiveCommentFragment fragment;

    LiveCommentTabColorObserver(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Integer tab) {
        LiveCommentFragmentBinding binding = (LiveCommentFragmentBinding) fragment.binding;
        // The reset runs before the switch on every change. Without it, selecting tab 2 after tab
        // 0 would leave both tabs highlighted.
        binding.firstTab.setTextColor(fragment.getResources().getColor(R.color.titleText));
        binding.firstTab.setBackground(fragment.getResources().getDrawable(R.drawable.white13));
        binding.secondTab.setTextColor(fragment.getResources().getColor(R.color.titleText));
        binding.secondTab.setBackground(fragment.getResources().getDrawable(R.drawable.white13));
        binding.thirdTab.setTextColor(fragment.getResources().getColor(R.color.titleText));
        binding.thirdTab.setBackground(fragment.getResources().getDrawable(R.drawable.white13));
        binding.fourthTab.setTextColor(fragment.getResources().getColor(R.color.titleText));
        binding.fourthTab.setBackground(fragment.getResources().getDrawable(R.drawable.white13));
        // For example, an index of 2 takes the third case, and only thirdTab turns white on
        // theme13.
        switch (tab) {
            case 0:
                binding.firstTab.setTextColor(fragment.getResources().getColor(R.color.white));
                binding.firstTab.setBackground(fragment.getResources().getDrawable(R.drawable.theme13));
                break;
            case 1:
                binding.secondTab.setTextColor(fragment.getResources().getColor(R.color.white));
                binding.secondTab.setBackground(fragment.getResources().getDrawable(R.drawable.theme13));
                break;
            case 2:
                binding.thirdTab.setTextColor(fragment.getResources().getColor(R.color.white));
                binding.thirdTab.setBackground(fragment.getResources().getDrawable(R.drawable.theme13));
                break;
            case 3:
                binding.fourthTab.setTextColor(fragment.getResources().getColor(R.color.white));
                binding.fourthTab.setBackground(fragment.getResources().getDrawable(R.drawable.theme13));
                break;
        }
    }
}
