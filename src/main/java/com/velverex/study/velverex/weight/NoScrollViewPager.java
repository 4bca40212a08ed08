/*
 * A ViewPager whose swipe paging is off unless setScrollable(true) is called; while off, it
 * neither intercepts nor consumes touches, so pages change only through code.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//不能滑动的
public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean locked = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {//获取触摸事件
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false lets child views receive the whole gesture instead of the pager
            // taking it as a drag.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    /**
     * Defaults to false, so a new pager ignores swipes.
     */
    private boolean scrollable = false;//false代表禁止滑动，true代表可以滑动

    public void setScrollable(boolean scrollale) {
        this.scrollable = scrollale;
    }
}
