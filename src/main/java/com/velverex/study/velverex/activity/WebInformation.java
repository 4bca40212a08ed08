/*
 * Shows an information article in a WebView. The article id is read from the launch extras, the
 * view model is asked to fetch the article, and the WebView's default text encoding is set.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.WebInformationViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.BindingBase;

/**
 * 资讯详情
 */
public class WebInformation extends BaseActivity<BindingBase, WebInformationViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_information;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        Bundle bundle = getIntent().getExtras();
        // A missing id is requested as 0.
        int ideaId = bundle.getInt("id", 0);
        viewModel.netRequest(ideaId);
        // Pages that declare no charset of their own are decoded as UTF-8.
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // The page is rendered by WebContentChangedCallback whenever information changes.
        viewModel.information.addOnPropertyChangedCallback(new WebContentChangedCallback(this));
    }
}
