/*
 * Horizontal strip of video views. Every child is cast to VideoScreenView, so only such views may
 * be added. Every insertion path applies the same padding, layout params and z-order update,
 * detaches the view from its old parent, and inserts it at a chosen index. Views with video info
 * are kept ahead of those without one. Layout changes are debounced on the main thread and
 * reported through OnLayoutChanged, and the pause and parameter helpers work on child indices,
 * skipping children that have no video info.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.VideoHelper;

import java.util.ArrayList;

public class ScrollVideoLinerLayout extends LinearLayout {

    private static final String TAG =
            "HstHorizontalScrollView";

    interface OnLayoutChanged {
        void onLayoutChanged();
    }

    /**
     * Reused scratch list for updateVideoPosition; it is cleared at the start of each call.
     */
    private ArrayList<VideoScreenView> changedViewList = new ArrayList<VideoScreenView>();
    private Handler handler = new Handler(Looper.getMainLooper());
    private LayoutRunnable layoutRunnable = new LayoutRunnable();
    private OnLayoutChanged onLayoutChanged;

    public ScrollVideoLinerLayout(Context context) {
        super(context);
    }

    public ScrollVideoLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollVideoLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Debounces layout callbacks: each call cancels the pending runnable and reschedules it, so a
     * burst of layout changes less than 300 ms apart produces a single onLayoutChanged 300 ms
     * after the last one.
     */
    private void notifyLayoutChangedDelay() {
        handler.removeCallbacks(layoutRunnable);
        handler.postDelayed(layoutRunnable, 300);

    }

    private void setVideoScreenParamsAndUpdateZOrder(VideoScreenView videoScreenView) {
        // The extra 1 px on each side is added on top of the shared video interval padding.
        videoScreenView.setPadding(VideoHelper.VIDEO_INTERVAL_LEFT + 1, VideoHelper.VIDEO_INTERVAL_TOP + 1,
                VideoHelper.VIDEO_INTERVAL_RIGHT + 1, VideoHelper.VIDEO_INTERVAL_BOTTOM + 1);
        videoScreenView.setLayoutParams(
                VideoHelper.computeVideoViewLayoutParams(getContext(), ScreenUtils.isPortrait(getContext()), true));
        videoScreenView.updateVideoZOrder();
    }

    public void addBigVideoAtFirst(VideoScreenView videoScreenView) {
        if (videoScreenView == null || videoScreenView.isEmptySurfaceView()) {
            return;
        }
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParamsAndUpdateZOrder(videoScreenView);
        UiHelper.removeViewFromParent(videoScreenView);
        addView(videoScreenView, 0);
    }

    /**
     * Walks the list backwards while inserting each view at index 0, so the final order matches
     * the list. For [A, B, C] the strip goes [C], then [B, C], then [A, B, C].
     */
    public void addInitVideoViews(ArrayList<VideoScreenView> videoScreenViews) {
        for (int i = videoScreenViews.size() - 1; i >= 0; --i) {
            initVideoScreens(videoScreenViews.get(i));
        }
    }

    public void addVideoAtLast(VideoScreenView videoScreenView) {

        videoScreenView.setVideoInScrollView(true);

        setVideoScreenParamsAndUpdateZOrder(videoScreenView);

        UiHelper.removeViewFromParent(videoScreenView);

        // Appends by default, but if a child without video info exists, the new view goes just
        // before the first such child. Example: [A, B, empty] plus D gives [A, B, D, empty].
        int indexToAdd = getChildCount();

        for (int i = 0; i < getChildCount(); ++i) {
            VideoScreenView childView = ((VideoScreenView) getChildAt(i));
            if (childView != null && childView.getVideoInfo() == null) {
                indexToAdd = i;
                break;
            }
        }

        addView(videoScreenView, indexToAdd);
    }

    public void addVideoAtPosition(VideoScreenView videoScreenView, int position) {

        videoScreenView.setVideoInScrollView(true);

        setVideoScreenParamsAndUpdateZOrder(videoScreenView);

        UiHelper.removeViewFromParent(videoScreenView);

        addView(videoScreenView, position);

    }

    /**
     * Returns the index of the first child that VideoHelper reports as in a visible location, or 0
     * when none is, which cannot be told apart from child 0 being visible.
     */
    public int getFirstVisibleVideoPos() {
        int pos = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            VideoScreenView videoScreenView = (VideoScreenView) getChildAt(i);
            if (videoScreenView != null && VideoHelper.isVideoInVisibleLocation(videoScreenView)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public void initVideoScreens(VideoScreenView videoScreenView) {
        videoScreenView.setVideoInScrollView(true);
        setVideoScreenParamsAndUpdateZOrder(videoScreenView);
        UiHelper.removeViewFromParent(videoScreenView);
        addView(videoScreenView, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            notifyLayoutChangedDelay();
        }
    }

    /**
     * Clamps the window [startPos, startPos + rangeSize) to lie inside the children where
     * possible. Example: 5 children, startPos 4, rangeSize 3 gives startPos 4 - (7 - 5) = 2, so
     * the window is 2..4. If rangeSize exceeds the child count, startPos is clamped to 0.
     */
    public void pauseVideoExcludeRange(int startPos, int rangeSize) {

        int childCount = getChildCount();

        if (startPos > (childCount - 1)) {
            startPos = (childCount - 1);
        }

        if ((startPos + rangeSize) > childCount) {
            startPos -= (startPos + rangeSize - childCount);
        }

        if (startPos < 0) {
            startPos = 0;
        }

        for (int i = 0; i < childCount; ++i) {
            VideoScreenView videoScreenView = (VideoScreenView) getChildAt(i);
            if (videoScreenView == null || videoScreenView.getVideoInfo() == null) {
                continue;
            }
            boolean isPosNotInRange = isPosNotInRange(startPos, rangeSize, i);
            // A zero range takes a separate call for every video child; otherwise the first
            // argument is true only outside the window.
            if (rangeSize == 0) {
                videoScreenView.pauseOrPlayVideo(true, true);
            } else {
                videoScreenView.pauseOrPlayVideo(isPosNotInRange, false);
            }

        }
    }

    private boolean isPosNotInRange(int startPos, int rangeSize, int i) {
        return i < startPos || i >= startPos + rangeSize;
    }

    /**
     * When flag is false, the children are only told so and keep their current layout params.
     * Failures are logged and stop the loop.
     */
    public void resetChildLayoutParamsOrIgnore(boolean flag, boolean isPortrait) {

        try {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View childView = getChildAt(i);
                if (childView == null || !(childView instanceof VideoScreenView)) {
                    continue;
                }

                ((VideoScreenView) childView).setRestVideoParamNow(flag);

                if (flag) {
                    childView.setLayoutParams(
                            VideoHelper.computeVideoViewLayoutParams(getContext(), isPortrait, true));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
    }

    public void setOnLayoutChangedListener(OnLayoutChanged onLayoutChanged) {
        this.onLayoutChanged = onLayoutChanged;
    }

    /**
     * Only children at index pos or later that have video info are updated; earlier children are
     * left as they are.
     */
    public void setSurfaceViewParamByPos(int pos, boolean portrait) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            if (i >= pos) {
                VideoScreenView view = (VideoScreenView) getChildAt(i);
                if (view == null || view.getVideoInfo() == null) {
                    continue;
                }
                view.setSurfaceViewParams(portrait);
            }
        }
    }

    /**
     * to update the view of {@code linearLayout} to be equal to {@code videoScreenViews}.
     *
     * @param videoScreenViews the data view to be update to the {@code linearLayout}
     */
    public void updateVideoPosition(ArrayList<VideoScreenView> videoScreenViews) {
        LogUtil.d(TAG, "--------------updateVideoPosition----------------------");
        // The first pass only collects the views whose slot currently holds a different child, so
        // indices are not disturbed while scanning. Views without video info are never moved. A
        // slot index at or beyond the current child count returns null and is skipped.
        changedViewList.clear();
        for (VideoScreenView videoScreenView : videoScreenViews) {
            int position = videoScreenViews.indexOf(videoScreenView);
            VideoScreenView view = (VideoScreenView) getChildAt(position);
            if (view != null && !view.equals(videoScreenView)) {
                if (videoScreenView.getVideoInfo() != null) {
                    changedViewList.add(videoScreenView);
                }
            }
        }

        // Each move detaches the view and reinserts it at its list index. Example: children [A, B]
        // and list [B, A]: B goes to 0 giving [B, A], then A is detached and reinserted at 1,
        // still [B, A].
        for (VideoScreenView videoScreenView : videoScreenViews) {
            int position = videoScreenViews.indexOf(videoScreenView);
            if (changedViewList.contains(videoScreenView)) {
                addVideoAtPosition(videoScreenView, position);
            }
        }
    }

    /**
     * Runs on the main looper, so the listener is called on the UI thread; nothing happens if no
     * listener is set.
     */
    private class LayoutRunnable implements Runnable {

        @Override
        public void run() {
            if (onLayoutChanged != null) {
                onLayoutChanged.onLayoutChanged();
            }
        }
    }
}
