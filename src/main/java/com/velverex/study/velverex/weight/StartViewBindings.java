/*
 * Binds the score and canClick layout attributes onto a StartView; an unset attribute arrives as 0
 * or false.
 */
package com.velverex.study.velverex.weight;

import android.databinding.BindingAdapter;

public class StartViewBindings {
    @BindingAdapter(value={"score","canClick"}, requireAll = false)
    public static void setStartData(StartView view, int score,boolean canClick) {
        view.setCanClick(canClick);
        view.selectScore(score);
    }
}
