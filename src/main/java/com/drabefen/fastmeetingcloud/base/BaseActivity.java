package com.drabefen.fastmeetingcloud.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Template base of the meeting screens. The subclass calls the three steps itself in onCreate,
 * after setting its content view.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void initViews();

    protected abstract void initValues();

    protected abstract void initListeners();
}
