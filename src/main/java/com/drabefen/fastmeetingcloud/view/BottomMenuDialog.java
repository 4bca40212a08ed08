/*
 * Base for menus anchored at the bottom of the screen. show(boolean) sizes the window for the
 * orientation and then shows it: full width in landscape, a fixed menu_width in portrait, and
 * content height in both.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.drabefen.fastmeetingcloud.R;

public abstract class BottomMenuDialog extends RemovableDialog {

    public BottomMenuDialog(Context context) {
        super(context);
    }

    public void show(boolean isLandscape) {
        updateLayoutByOrientation(isLandscape);
        show();
    }

    public void updateLayoutByOrientation(boolean isLandscape) {
        Window window = getWindow();
        // Without a window there is nothing to size, so the current layout stays.
        if (null == window) {
            return;
        }
        int displayWidth = isLandscape ? ViewGroup.LayoutParams.MATCH_PARENT
                : getContext().getResources().getDimensionPixelOffset(R.dimen.menu_width);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        window.setLayout(displayWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
