/*
 * Base for dialogs placed at absolute screen coordinates. They are either given explicit
 * coordinates or anchored so that they sit centred just above a target view. Anchoring needs the
 * dialog's own size, so show(View) shows first and only computes the position after the first
 * global layout of the window's decor view. Every path pins the window gravity to TOP|START so
 * that the LayoutParams x and y become offsets from the top-left corner.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;

public abstract class RemovableDialog extends BaseDialog {

    private static final String TAG = "RemovableDialog";

    public RemovableDialog(Context context) {
        super(context);
    }

    public void show(View targetView) {
        show();
        updatePosAfterLayout(targetView);
    }

    /**
     * The listener removes itself on its first call, so the position is computed once per show and
     * not on every later relayout.
     */
    private void updatePosAfterLayout(final View targetView) {
        final Window window = getWindow();
        if (window == null) {
            return;
        }

        window.getDecorView().getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updatePosition(targetView);
            }
        });
    }

    /**
     * Centres the dialog horizontally on the target and puts its bottom edge at the target's top,
     * minus the status bar height. Example: target at (100, 500), width 80, decor 200x120, status
     * bar 24 gives left = 100 + 40 - 100 = 40 and top = 500 - 120 - 24 = 356.
     */
    public void updatePosition(View targetView) {
        if (targetView == null) {
            return;
        }

        Window window = getWindow();
        if (window == null) {
            return;
        }

        int[] locationInScreen = new int[2];
        targetView.getLocationOnScreen(locationInScreen);
        LogUtil.i(TAG, "locationInScreen[0] = " + locationInScreen[0] +
                ", locationInScreen[1] = " + locationInScreen[1]);

        int left = locationInScreen[0] + (targetView.getWidth() / 2) -
                (window.getDecorView().getWidth() / 2);
        int top = locationInScreen[1] - window.getDecorView().getHeight() -
                ScreenUtils.getStatusBarHeight();
        updatePosition(left, top);
    }

    /**
     * The position is set before showing because the coordinates are already known and no measured
     * size is needed.
     */
    public void show(int left, int top) {
        updatePosition(left, top);
        show();
    }

    public void updatePosition(int left, int top) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = left;
        params.y = top;
        window.setAttributes(params);
    }
}
