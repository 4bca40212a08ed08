package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.drabefen.fastmeetingcloud.base.BaseDialog;

/**
 * Dialog covering the whole window while keeping the status bar. In landscape (not portrait) the
 * status bar is hidden as the meeting screen hides it.
 */
public class FullScreenWithStatusBarDialog extends BaseDialog {

    private boolean isPortrait = true;

    public FullScreenWithStatusBarDialog(Context context, boolean isPortrait) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        this.isPortrait = isPortrait;
    }

    public FullScreenWithStatusBarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (isPortrait) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
    }
}
