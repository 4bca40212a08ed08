/*
 * RecyclerView decoration that gives every item zero offsets on all four sides, so items sit with
 * no gap between them.
 */
package com.velverex.study.velverex.weight;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call runs first; the set below then fixes all four offsets at zero whatever the
        // base produced.
        super.getItemOffsets(outRect, view, parent, state);
        //left-顶部-right-底部
        outRect.set(0, 0, 0, 0);
    }
}
