/*
 * Full-screen dialog that hosts the about view under a back toolbar whose back action dismisses
 * it. The constructor sets the content view first and then calls initViews, initValues and
 * initListener in that order, because the last two use the fields that initViews fills. initValues
 * hides the update row in the embedded layout, and show() resets the privacy button margin just
 * before the dialog appears.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;

public class AboutDialog extends FullScreenWithStatusBarDialog implements BackToolBar.BackListener {

    private BackToolBar toolBar;
    private AboutLayout aboutLayout;

    public AboutDialog(Context context, boolean immersive) {
        super(context, immersive);
        setContentView(R.layout.activity_about);

        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initListener() {
        toolBar.setBackListener(this);
    }

    @Override
    protected void initValues() {
        toolBar.setTitleTextView(context.getString(R.string.about));
        aboutLayout.setUpdateItemVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        toolBar = (BackToolBar) findViewById(R.id.about_toolbar);
        aboutLayout = (AboutLayout) findViewById(R.id.about_content);
    }

    @Override
    public void onBack() {
        dismiss();
    }

    public void setToolBarHeight() {
        toolBar.setToolBarHeight();
    }

    @Override
    public void show() {
        aboutLayout.setPrivacyBtnMarginBottom();
        super.show();
    }
}
