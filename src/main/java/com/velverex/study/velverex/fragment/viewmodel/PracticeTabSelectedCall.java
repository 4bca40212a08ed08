/*
 * Makes the first practice tab the active one. When the view model's title, arrow, tab and refresh
 * views are all bound, it restyles both tabs, shows the first content layout and hides the second.
 * PracticeTabSwitchCall does the mirror image, so the two calls move the highlight between the
 * tabs.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import com.velverex.study.velverex.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ActionNoParam;

class PracticeTabSelectedCall implements ActionNoParam {

    final SubLearnPracticeViewModel viewModel;

    PracticeTabSelectedCall(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // The whole block is skipped until these views have been assigned, so a call made before
        // the layout is bound changes nothing.
        if (viewModel.titleView1 != null && viewModel.titleView2 != null
                && viewModel.arrowView1 != null && viewModel.arrowView2 != null && viewModel.tabLayout1 != null
                && viewModel.tabLayout2 != null && viewModel.refreshLayout1 != null && viewModel.refreshLayout2 != null) {
            viewModel.titleView1.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.textGrey));
            viewModel.tabLayout1.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            viewModel.arrowView1.setImageResource(R.mipmap.not_practice_select);
            viewModel.titleView2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.subTitleText));
            viewModel.tabLayout2.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.backGrey));
            viewModel.arrowView2.setImageResource(R.mipmap.practiced);
            viewModel.contentLayout1.setVisibility(View.VISIBLE);
            viewModel.contentLayout2.setVisibility(View.GONE);
        }
    }
}
