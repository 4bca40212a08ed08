/*
 * Lays RecyclerView items out as wrapping rows, left to right. Each layout pass attaches and
 * places every item from position 0 and records the content height in totalHeight. Scrolling then
 * only shifts the attached children, while verticalScrollOffset tracks how far the content is
 * moved up, kept between 0 and totalHeight minus the view height.
 */
package com.velverex.study.velverex.weight;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：标签从左到右排列，一行放不下时换行
 */
public class HorizontalLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Subtracted from each item's top in onLayoutChildren, so a relayout keeps the current scroll
     * position.
     */
    private int verticalScrollOffset = 0;
    private int totalHeight = 0;

    public static RecyclerView.LayoutManager horizon() {
        return new HorizontalLayoutManager();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view goes to scrap and is fetched again, so each pass rebuilds all rows
        // from scratch.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            // An empty adapter resets the scroll state, so items added later start at the top.
            verticalScrollOffset = 0;
            totalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps only when the row already holds an item (x > left), so an item wider than the
            // row still sits alone at the left edge. Example: left 0, right 300, items 120 wide
            // land at x 0 and 120; the third would end at 360, so it starts a new row.
            if (x + width > right && x > left) {
                // 换行
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - verticalScrollOffset,
                    x + width, y + height - verticalScrollOffset);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // If the content shrank below the current scroll, the children are moved down by the
        // excess. Example: totalHeight 800 and height 600 give maxOffset 200; an offset of 350
        // moves them down 150 and becomes 200.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        if (verticalScrollOffset > maxOffset) {
            offsetChildrenVertical(verticalScrollOffset - maxOffset);
            verticalScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int travel = dy;
        // Clamps the step so the offset stays within 0 to maxOffset and returns only what was
        // consumed. Offset 150, maxOffset 200 and dy 100 give travel 50.
        if (verticalScrollOffset + dy < 0) {
            travel = -verticalScrollOffset;
        } else if (verticalScrollOffset + dy > maxOffset) {
            travel = maxOffset - verticalScrollOffset;
        }
        verticalScrollOffset += travel;
        offsetChildrenVertical(-travel);
        return travel;
    }
}
