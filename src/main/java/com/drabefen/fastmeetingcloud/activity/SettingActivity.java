/*
 * Settings screen assembled in code: a toolbar of fixed toolbarHeight above a SettingLayout
 * subclass that fills the rest. The inner HomeSettingLayout fills the hooks of SettingLayout: it
 * shows the server row, ignores receive-video changes, and opens AboutActivity with the update row
 * or FeedbackActivity with the slide-in animation. onResume refreshes the layout's state each time
 * the screen comes back.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.view.BackToolBar;
import com.drabefen.fastmeetingcloud.view.SettingLayout;

/**
 * Settings of the join-meeting home: own meeting server, receive-video rule, about and feedback.
 */
public class SettingActivity extends AppCompatActivity implements BackToolBar.BackListener {

    private SettingLayout settingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        BackToolBar toolBar = new BackToolBar(this);
        toolBar.setTitleTextView(getString(R.string.setting));
        toolBar.setBackListener(this);
        root.addView(toolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.toolbarHeight)));
        settingLayout = new HomeSettingLayout();
        root.addView(settingLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server row changes after ServerSettingActivity returns.
        settingLayout.updateSettingState();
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

    /**
     * An inner, non-static class, so its hooks can start activities and apply transitions on the
     * enclosing SettingActivity.
     */
    private class HomeSettingLayout extends SettingLayout {

        HomeSettingLayout() {
            super(SettingActivity.this);
        }

        @Override
        protected void setServerVisibility() {
            // The server row is always made visible on this screen.
            rlSetServer.setVisibility(VISIBLE);
        }

        /**
         * A receive-video change needs no action on this screen, so the body is empty.
         */
        @Override
        protected void receiveVideoTypeChanged(int type) {
        }

        @Override
        protected void showAboutView() {
            Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
            // True shows the update row, which AboutActivity hides when the extra is absent.
            intent.putExtra("isUpdateVisible", true);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        }

        @Override
        protected void showFeedBackView() {
            startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        }
    }
}
