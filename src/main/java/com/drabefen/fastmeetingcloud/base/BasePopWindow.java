package com.drabefen.fastmeetingcloud.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * Base of the module's pop-up windows. initWindow sizes the window and makes it focusable and
 * dismissable by a touch outside.
 */
public abstract class BasePopWindow extends PopupWindow {

    public BasePopWindow() {
        super();
    }

    protected abstract void initViews(Object... objects);

    protected abstract void initValues(Object... objects);

    protected abstract void initListeners(Object... objects);

    protected void initWindow(int width, int height, int animationStyle) {
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (animationStyle != 0) {
            setAnimationStyle(animationStyle);
        }
    }
}
