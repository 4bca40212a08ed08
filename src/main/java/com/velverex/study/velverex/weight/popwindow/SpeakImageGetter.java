/*
 * Html image getter for ListPopup rows: it reads the img src as a decimal resource id, loads that
 * drawable from the top activity's resources, and sizes it to its minimum width and height.
 */
package com.velverex.study.velverex.weight.popwindow;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.blankj.utilcode.util.ActivityUtils;

class SpeakImageGetter implements Html.ImageGetter {
    final ListPopup.PopAdapter adapter;

    SpeakImageGetter(ListPopup.PopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        int resId = Integer.valueOf(source);
        Drawable drawable = ActivityUtils.getTopActivity().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }
}
