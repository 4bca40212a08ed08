/*
 * About screen built from the activity_about layout: onCreate looks up the toolbar and content
 * views, sets the title and back listener, and shows the update row only when the starting intent
 * sets "isUpdateVisible" to true. The toolbar back button and the system back key both end in
 * onBackPressed, which plays the closing animation.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.view.AboutLayout;
import com.drabefen.fastmeetingcloud.view.BackToolBar;

/**
 * About screen (version, update check, service phone, privacy). The extra "isUpdateVisible"
 * shows the update row.
 */
public class AboutActivity extends AppCompatActivity implements BackToolBar.BackListener {

    private BackToolBar toolBar;
    private AboutLayout aboutLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolBar = (BackToolBar) findViewById(R.id.about_toolbar);
        aboutLayout = (AboutLayout) findViewById(R.id.about_content);

        toolBar.setTitleTextView(getString(R.string.about));
        toolBar.setBackListener(this);
        toolBar.setToolBarHeight();

        // Defaults to false, so a caller that omits the extra gets the update row as GONE, taking
        // no space.
        boolean isUpdateVisible = getIntent().getBooleanExtra("isUpdateVisible", false);
        aboutLayout.setUpdateItemVisibility(isUpdateVisible ? View.VISIBLE : View.GONE);
        aboutLayout.setPrivacyBtnMarginBottom();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }
}
