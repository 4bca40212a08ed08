/*
 * Draws a solid divider after each RecyclerView item. getItemOffsets reserves dividerSize pixels
 * below each item in VERTICAL orientation, or to its right otherwise, and onDraw paints a
 * rectangle of that size into the reserved gap, behind the item views. Size and color are fixed at
 * construction.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 为 VERTICAL 时画在每项下方，HORIZONTAL 时画在每项右侧
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int DEFAULT_COLOR = 0xFFE5E5E5;

    private final int orientation;
    private final int dividerSize;
    private final Paint paint;

    /**
     * 默认 1dp 浅灰色分割线
     */
    public ItemDividerDecoration(Context context, int orientation) {
        // Converts one dp to pixels by rounding the screen density, with 1 px as the floor:
        // density 0.75 gives 1 px and 2.625 gives 3 px.
        this(context, orientation,
                Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), DEFAULT_COLOR);
    }

    /**
     * @param dividerSize 分割线宽度（px）
     * @param dividerColor 分割线颜色
     */
    public ItemDividerDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than VERTICAL is treated as horizontal, here and in onDraw.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A size of zero or less draws nothing, though getItemOffsets still applies that size.
        if (dividerSize <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Starts past the child's bottom margin, so the bar fills the offset added after
                // it rather than the margin.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerSize, child.getBottom(), paint);
            }
        }
    }
}
