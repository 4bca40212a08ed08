/*
 * A LinearLayoutManager that sizes its RecyclerView to fit its items, useful when the list sits
 * inside another scrolling container. onMeasure binds and measures every adapter item through
 * measureScrapChild, adds up sizes along the orientation, and takes the cross-axis size from the
 * first item. Layout itself is left to the parent class.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/*
 * 方法说明： RecyclerView 实现自适应高度
 */
public class RecyclerViewAutoHeight extends LinearLayoutManager {


    private static final int DEFAULT_HEIGHT = 100;

    private static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
    private static final int VERTICAL = OrientationHelper.VERTICAL;


    private int fallbackHeight = DEFAULT_HEIGHT;

    private boolean needsMeasure;
    private final int[] tempSize = new int[2];
    private int[] childSize = new int[2];


    public RecyclerViewAutoHeight(Context context) {
        super(context);
    }

    /**
     * Gets a bound view for the position from the recycler, measures it with the given width spec
     * and a height spec combining the parent spec with its own layout height, writes its size plus
     * margins into into[0] (width) and into[1] (height), then returns the view to the recycler for
     * reuse in layout.
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] into) {
        View view = recycler.getViewForPosition(position);
        if (view == null) {
            return;
        }

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        view.measure(widthSpec, ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height));

        int width = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        int height = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
        into[0] = width;
        into[1] = height;

        recycler.recycleView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width2 = 0;
        int height2 = 0;

        // Every item is measured, not just visible ones, so the cost grows with the item count; an
        // item whose measuring throws IndexOutOfBoundsException is skipped and adds nothing.
        for (int i = 0; i < getItemCount(); i++) {
            try {
                measureScrapChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                continue;
            }

            if (getOrientation() == HORIZONTAL) {
                width2 = width2 + childSize[0];
                if (i == 0) {
                    height2 = childSize[1];
                }
            } else {
                height2 = height2 + childSize[1];
                if (i == 0) {
                    width2 = childSize[0];
                }
            }
        }

        // 高度未精确指定时使用子项累计的高度
        int height = heightSize;
        // Example: a vertical list with items 40, 50 and 60 px tall and an AT_MOST spec gives
        // height 150; with EXACTLY the given size wins, and an empty adapter yields 0.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            height = height2;
        }

        setMeasuredDimension(widthSpec, height);
    }


    public RecyclerViewAutoHeight(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
