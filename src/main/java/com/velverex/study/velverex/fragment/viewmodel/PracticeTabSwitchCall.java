/*
 * Makes the second practice tab active, mirroring PracticeTabSelectedCall. It swaps colours and
 * arrow images between the two tabs and shows the second content layout in place of the first.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

import com.velverex.study.velverex.R;

import me.goldze.mvvmhabit.base.BaseApplication;

import unnamed.ActionNoParam;

class PracticeTabSwitchCall implements ActionNoParam {

    final SubLearnPracticeViewModel viewModel;

    PracticeTabSwitchCall(SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // Nothing happens unless all eight checked views are set.
        if (viewModel.titleView1 != null && viewModel.titleView2 != null
                && viewModel.arrowView1 != null && viewModel.arrowView2 != null && viewModel.tabLayout1 != null
                && viewModel.tabLayout2 != null && viewModel.refreshLayout1 != null && viewModel.refreshLayout2 != null) {
            viewModel.titleView1.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.subTitleText));
            viewModel.tabLayout1.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.backGrey));
            viewModel.arrowView1.setImageResource(R.mipmap.not_practice);
            viewModel.titleView2.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.textGrey));
            viewModel.tabLayout2.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            viewModel.arrowView2.setImageResource(R.mipmap.practiced_select);
            viewModel.contentLayout1.setVisibility(View.GONE);
            viewModel.contentLayout2.setVisibility(View.VISIBLE);
            // Only an empty second list triggers a request for page 1, so switching back and forth
            // does not reload rows already shown. Later pages come from
            // PracticeSecondLoadMoreListener.
            if (viewModel.items2.size() <= 0)
                viewModel.netRequest(1, 1);
        }
    }
}
