/*
 * Binds activity_add_interest to an AddInterestViewModel. During data setup it hands the view
 * model its two panels and the title view, then starts the network request.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityAddInterestBinding;

/**
 * 添加兴趣：科目、子科目和自定义关键字；增删由 AddInterestViewModel 完成
 */
public class AddInterestActivity extends BaseActivity<ActivityAddInterestBinding, AddInterestViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_interest;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // 默认（子科目）与自定义两块布局，以及展开/收起
        viewModel.setLL(binding.leftPanel, binding.rightPanel);
        viewModel.setMore(binding.titleText);
        // This runs last so the panels and the title are already handed over when the request
        // starts.
        viewModel.netRequest();
    }
}
