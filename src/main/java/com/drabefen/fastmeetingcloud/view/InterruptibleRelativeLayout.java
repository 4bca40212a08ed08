package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that keeps touches from its children while interruption is on (for example
 * while the bar is animating out).
 */
public class InterruptibleRelativeLayout extends RelativeLayout {

    private boolean interruptEvent = false;

    public InterruptibleRelativeLayout(Context context) {
        super(context);
    }

    public InterruptibleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterruptibleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterruptEvent(boolean interruptEvent) {
        this.interruptEvent = interruptEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interruptEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (interruptEvent) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
