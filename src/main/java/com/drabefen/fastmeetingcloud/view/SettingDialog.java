/*
 * Settings dialog with a back toolbar, whose back action dismisses it. The constructor sets the
 * content view before initViews looks up the toolbar. Callers refit the toolbar through
 * setToolBarHeight when the layout changes.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;

import com.drabefen.fastmeetingcloud.R;

public class SettingDialog extends FullScreenWithStatusBarDialog implements BackToolBar.BackListener {

    BackToolBar settingToolbar;

    public SettingDialog(Context context, boolean isPortrait) {
        super(context, isPortrait);
        setContentView(R.layout.dialog_setting);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        settingToolbar = (BackToolBar) findViewById(R.id.dialog_setting_toolbar);
        // Uses the context field held by the parent dialog class to load the title string.
        settingToolbar.setTitleTextView(context.getString(R.string.setting));
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListener() {
        settingToolbar.setBackListener(this);
    }

    @Override
    public void onBack() {
        dismiss();
    }

    public void setToolBarHeight() {
        settingToolbar.setToolBarHeight();
    }

    @Override
    public void show() {
        super.show();
    }
}
