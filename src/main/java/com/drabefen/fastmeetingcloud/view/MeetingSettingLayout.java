/*
 * Settings panel used inside a meeting: it hides the server row, shows "about" as a dialog over
 * the current screen, opens feedback as a separate activity, and forwards video-type changes to
 * ReceiveDataRules. The about dialog is built once in the constructor and reused, so callers must
 * call changeChildDialogLayout after the layout changes to refit its toolbar while it is visible.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.drabefen.fastmeetingcloud.activity.FeedbackActivity;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;

public class MeetingSettingLayout extends SettingLayout {

    /**
     * Created once per layout with the orientation that held at construction time; later rotations
     * are only handled through changeChildDialogLayout.
     */
    private AboutDialog aboutDialog;

    public MeetingSettingLayout(Context context) {
        this(context, null);
    }

    public MeetingSettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetingSettingLayout(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        aboutDialog = new AboutDialog(getContext(), ScreenUtils.isPortrait(getContext()));
    }



    private boolean isAboutDialogShowing() {
        return aboutDialog != null && aboutDialog.isShowing();
    }

    private void showAboutDialog() {
        if (!isAboutDialogShowing()) {
            aboutDialog.setToolBarHeight();
            aboutDialog.show();
        }
    }

    /**
     * Returns false, so showFeedbackDialog starts FeedbackActivity on every call.
     */
    private boolean isFeedbackDialogShowing() {
        return false;
    }

    private void showFeedbackDialog() {
        if (!isFeedbackDialogShowing()) {
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }
    }

    /**
     * Only refits the about dialog when it is on screen; a hidden dialog gets its toolbar height
     * set again in showAboutDialog before it next appears.
     */
    public void changeChildDialogLayout() {
        if (isAboutDialogShowing()) {
            aboutDialog.setToolBarHeight();
        }
    }

    @Override
    protected void setServerVisibility() {
        rlSetServer.setVisibility(GONE);
    }

    @Override
    protected void showAboutView() {
        showAboutDialog();
    }

    @Override
    protected void showFeedBackView() {
        showFeedbackDialog();
    }

    @Override
    protected void receiveVideoTypeChanged(int type) {
        ReceiveDataRules.notifyReceiveVideoTypeChanged(type);
    }
}
