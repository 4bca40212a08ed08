/*
 * Hosts a scrollable strip of meeting video tiles. In portrait it runs sideways under a top
 * toolbar, and in landscape it runs as a column. Once the strip is collapsed, a draggable ball
 * expands it again. A single ScrollVideoLinerLayout is moved between the HorizontalScrollView and
 * the vertical ScrollView on each orientation change, and toolbar and button visibility is copied
 * across so the state survives the turn. When a scroll gesture ends, a handler polls the scroll
 * offset every few milliseconds until it stops, snaps to a whole tile, records the first visible
 * index and then hands that index and a tile count of 0, 1 or 3 to pauseVideoExcludeRange. The
 * shown, single, shaded and receiving flags are shared by every path and pick that count; expand,
 * collapse and zoom also post a VideoScrollViewEvent on EventBus, and setVideoController must run
 * before the add, update and hidden-state methods, which use the controller without a check.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.drabefen.fastmeetingcloud.EventDto.VideoScrollViewEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.manager.model.MeetingModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明：
 * 视频滑动布局
 */
public class ScrollVideoLayout extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "ScrollVideoLayout";

    /**
     * Toolbar, scroller and buttons for portrait, where the strip scrolls sideways; the vertical
     * set below serves landscape, and getScrollView picks between them by isPortrait.
     */
    RelativeLayout horizontalTopToolbar;
    HorizontalScrollView horizontalScrollView;
    ImageView horizontalCloseView;
    ImageView horizontalZoomView;

    RelativeLayout verticalTopToolbar;
    ScrollView verticalScrollview;
    ImageView verticalCloseView;
    ImageView verticalZoomView;

    /**
     * Ball shown while the strip is collapsed; a tap on it expands the strip, and it can be
     * dragged around the screen.
     */
    ImageView closeShowView;
    RelativeLayout horizontalScrollVideo;
    RelativeLayout verticalScrollVideo;
    /**
     * The one row or column of tiles; it is detached and re-added into whichever scroller matches
     * the current orientation.
     */
    private ScrollVideoLinerLayout mVideoLayout;
    /**
     * True while the strip is expanded; collapsing clears it and shows the ball in place of the
     * toolbar.
     */
    private boolean isScrollViewShown = true;
    /**
     * True for one large tile, false for three small ones; it sets the scroller size, the toolbar
     * size and whether switchScrollVideos passes a count of 1 or 3.
     */
    private boolean isScrollViewSingle = false;
    /**
     * Field initializers run after super(), so getContext() already works here; the constructor
     * reads the orientation again before building the strip.
     */
    private boolean isPortrait = ScreenUtils.isPortrait(getContext());
    private Context context;
    private VideoController videoController;
    /**
     * While true, switchScrollVideos is driven with a count of zero and child layout resets wait
     * for onLayout through isNeedResetVideoParams.
     */
    private boolean isShade = false;
    /**
     * Set when child params must be restored; the first onLayout with isShade false consumes it.
     */
    private boolean isNeedResetVideoParams = false;
    /**
     * Copied from ReceiveDataRules; when false the scroller swallows every touch and the count
     * passed on is zero.
     */
    private boolean isReceiveVideoEnable = true;

    /**
     * Moves the ball with the finger and turns its final place into margins on release.
     * ACTION_DOWN returns false, so the view's own touch handling still sees the press and, for a
     * short press, reports a click that expands the strip.
     */
    View.OnTouchListener touchBallListener = new View.OnTouchListener() {
        //记录手指按下时的横坐标。
        int lastX;
        //记录手指按下时的纵坐标。
        int lastY;
        // Time of ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
        long downTime;
        private final static String TAG = "touchBallListener";

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Screen size in pixels, used as the bounds the dragged box is held inside.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int ea = event.getAction();
            switch (ea) {
                case MotionEvent.ACTION_DOWN:
                    LogUtil.i(TAG, "ACTION_DOWN");

                    downTime = System.currentTimeMillis();
                    //获取手指按下时的横坐标
                    lastX = (int) event.getRawX();
                    //获取手指按下时的纵坐标
                    lastY = (int) event.getRawY();
                    break;
                //手指在移动时
                case MotionEvent.ACTION_MOVE:
                    LogUtil.i(TAG, "ACTION_MOVE");
                    //对控件进行拖动中..
                    //移动中的坐标减去按下时的坐标，就得到了偏移量。
                    int dx = (int) (event.getRawX() - lastX);
                    int dy = (int) (event.getRawY() - lastY);
                    //对按钮的4个点进行赋值
                    int left = closeShowView.getLeft() + dx;
                    int right = closeShowView.getRight() + dx;
                    int top = closeShowView.getTop() + dy;
                    int bottom = closeShowView.getBottom() + dy;

                    //判断按钮是否拖动到边
                    if (left < 0) {
                        right = right - left;
                        left = 0;
                    }
                    if (top < 0) {
                        bottom = bottom - top;
                        top = 0;
                    }
                    // Same for the far edges: with a screen width of 1080 and right at 1120, right
                    // becomes 1080 and left becomes 1080 minus the box width.
                    if (right > dm.widthPixels) {
                        left = dm.widthPixels - (right - left);
                        right = dm.widthPixels;
                    }
                    if (bottom > dm.heightPixels) {
                        top = dm.heightPixels - (bottom - top);
                        bottom = dm.heightPixels;
                    }
                    //对控件进行重新布局
                    closeShowView.layout(left, top, right, bottom);

                    closeShowView.invalidate();//触发重绘
                    //记录下移动时的坐标
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtil.i(TAG, "ACTION_UP");

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) closeShowView.getLayoutParams();
                    // The layout's right/centre rules would override the margins and move the ball back.
                    layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                    layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    // layout() alone is undone by the next layout pass, so the dropped position is
                    // stored as margins to make it stick.
                    layoutParams1.leftMargin = closeShowView.getLeft();
                    layoutParams1.topMargin = closeShowView.getTop();
                    closeShowView.setLayoutParams(layoutParams1);

                    // A press over 200 ms counts as a drag: clearing the pressed state and
                    // returning true keeps ACTION_UP from reaching the view, so no click fires and
                    // the strip stays collapsed.
                    long t = System.currentTimeMillis() - downTime;
                    if (t > 200) {
                        closeShowView.setPressed(false);

                        return true;
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    };

    public ScrollVideoLayout(Context context) {
        this(context, null);
    }

    public ScrollVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, builds the tile strip and places it in the scroller for the current
     * orientation, and hides the toolbar and ball. It then queues a check that replays
     * onConfigurationChanged if the orientation differs by the time the queued task runs.
     */
    public ScrollVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_scroll_video, this, true);

        horizontalTopToolbar = (RelativeLayout) findViewById(R.id.rlayout_ScrollView_video_top);
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontal_scrollview);
        horizontalCloseView = (ImageView) findViewById(R.id.iv_video_hide);
        horizontalZoomView = (ImageView) findViewById(R.id.iv_video_zoom);

        verticalTopToolbar = (RelativeLayout) findViewById(R.id.vertical_tool_layout);
        verticalScrollview = (ScrollView) findViewById(R.id.vertical_scrollview);
        verticalCloseView = (ImageView) findViewById(R.id.vertical_video_hide);
        verticalZoomView = (ImageView) findViewById(R.id.vertical_video_zoom);

        closeShowView = (ImageView) findViewById(R.id.iv_video_ball);
        horizontalScrollVideo = (RelativeLayout) findViewById(R.id.horizontal_scroll_video_layout);
        verticalScrollVideo = (RelativeLayout) findViewById(R.id.vertical_scroll_video_layout);

        isPortrait = ScreenUtils.isPortrait(getContext());

        LogUtil.d(TAG, "isPortrait = " + isPortrait);
        initVideoLinerLayoutByOrientation();

        initScrollViewByOrientation();

        // Toolbar and ball both start GONE; the public status methods show them later.
        setToolBarAndButtonVisible(false, false);
        initListeners();
        isReceiveVideoEnable = ReceiveDataRules.isReceiveVideoEnable();

        adjustScreenOrientation();
    }

    /**
     * Needs mVideoLayout built first. The touch listener is a field initializer, which has already
     * run before the constructor body, so it is not null here.
     */
    private void initScrollViewByOrientation() {
        ViewGroup viewGroup = getScrollView();
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.addView(mVideoLayout);

        viewGroup.setOnTouchListener(scrollViewOnTouchListener);
    }

    /**
     * Portrait maps to the horizontal scroller and landscape to the vertical one; every visibility
     * and sizing call goes through this choice.
     */
    private ViewGroup getScrollView() {
        if (isPortrait) {
            return horizontalScrollView;
        } else {
            return verticalScrollview;
        }
    }

    /**
     * Both scrollers are FrameLayouts, so the strip takes FrameLayout params; wrap content lets it
     * grow past the viewport along the scroll axis.
     */
    private void setVideoLinerLayoutParams(boolean isPortrait) {
        FrameLayout.LayoutParams scrollLayoutParams = null;
        if (isPortrait) {
            scrollLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        } else {
            scrollLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        mVideoLayout.setLayoutParams(scrollLayoutParams);
    }

    /**
     * Portrait lays the tiles out in a row and landscape in a column, with the VideoHelper spacing
     * as padding.
     */
    private void initVideoLinerLayoutByOrientation() {
        mVideoLayout = new ScrollVideoLinerLayout(context);
        mVideoLayout.setOrientation(isPortrait ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        mVideoLayout.setPadding(VideoHelper.VIDEO_INTERVAL_LEFT,
                VideoHelper.VIDEO_INTERVAL_TOP,
                VideoHelper.VIDEO_INTERVAL_RIGHT,
                VideoHelper.VIDEO_INTERVAL_BOTTOM);

        setVideoLinerLayoutParams(isPortrait);
    }

    /**
     * Uses videoController, so setVideoController must have run. When shaded or not receiving, the
     * added tile is followed by a call with a count of zero.
     */
    public void addVideoAtFirstPosition(VideoScreenView videoScreenView) {
        videoController.setVideoHideFlagExcludeFullVideo(isShade);
        mVideoLayout.addBigVideoAtFirst(videoScreenView);
        if (isShade || !isReceiveVideoEnable) {
            switchScrollVideos(true);
        }
    }

    /**
     * Same flow as addVideoAtFirstPosition, but appends the tile.
     */
    public void addVideoAtLastPosition(VideoScreenView videoScreenView) {
        videoController.setVideoHideFlagExcludeFullVideo(isShade);
        mVideoLayout.addVideoAtLast(videoScreenView);
        if (isShade || !isReceiveVideoEnable) {
            switchScrollVideos(true);
        }
    }

    private void initListeners() {
        verticalCloseView.setOnClickListener(this);
        verticalZoomView.setOnClickListener(this);

        horizontalCloseView.setOnClickListener(this);
        horizontalZoomView.setOnClickListener(this);

        closeShowView.setOnClickListener(this);
        closeShowView.setOnTouchListener(touchBallListener);

        // On each change of the tile set: if shaded, the count is zero. Otherwise, when receiving
        // and not mid-scroll, the first visible index is reread from the layout, and the count
        // follows whether the strip is shown. The isScrolling check keeps a gesture's index from
        // being overwritten before the snap records it.
        mVideoLayout.setOnLayoutChangedListener(new ScrollVideoLinerLayout.OnLayoutChanged() {
            @Override
            public void onLayoutChanged() {
                if (isShade) {
                    switchScrollVideos(true);
                } else {
                    if (isReceiveVideoEnable && !isScrolling) {
                        firstVisibleVideoPos = mVideoLayout.getFirstVisibleVideoPos();
                        switchScrollVideos(!isScrollViewShown);
                    }
                }
            }
        });
    }

    /**
     * Hide and zoom buttons of both orientations share the same handlers; the ball expands the
     * strip.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_video_hide) {// 隐藏
            shrinkScrollVideoLayoutAndNotify();

        } else if (viewId == R.id.iv_video_zoom) {// 放大
            onZoomButtonClickAndNotify();

        } else if (viewId == R.id.iv_video_ball) {// 展开
            expandedScrollVideoLayoutAndNotify();

        } else if (viewId == R.id.vertical_video_hide) {
            shrinkScrollVideoLayoutAndNotify();

        } else if (viewId == R.id.vertical_video_zoom) {
            onZoomButtonClickAndNotify();

        }
    }

    /**
     * 屏幕方向与记录的方向不一致时，重新触发横竖屏切换
     */
    private void adjustScreenOrientation() {
        // Posting with no delay runs the check after the current message. It acts only if the
        // orientation then differs from isPortrait, and it feeds a built Configuration straight
        // into onConfigurationChanged.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean b = ScreenUtils.isPortrait(getContext());
                if (b == isPortrait) {
                    return;
                }
                isPortrait = b;

                Configuration configuration = new Configuration();
                configuration.orientation = isPortrait ? Configuration.ORIENTATION_PORTRAIT
                        : Configuration.ORIENTATION_LANDSCAPE;

                onConfigurationChanged(configuration);
            }
        }, 0);
    }

    /**
     * 方法说明： 屏幕横竖切换逻辑
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        LogUtil.d(TAG, "newConfig.orientation = " + newConfig.orientation);
        if (MeetingModel.getInstance().isAudioMeeting()) {// 音频界面，隐藏所有控件
            setAllStuffInvisible();
            return;
        }
        // Scroller visibility is settled before the reparenting below, and it reads the resource
        // configuration rather than newConfig.
        controlScrollViewHideOrShow();
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:// 变为横向
                onOrientationLandscape();
                break;
            case Configuration.ORIENTATION_PORTRAIT:// 变为纵向
                onOrientationPortrait();
                break;
            default:
                break;
        }
    }

    /**
     * 根据共享状态和屏幕方向控制滚动视图的显示
     */
    private void controlScrollViewHideOrShow() {
        MeetingModel.DataActive dataActive = MeetingModel.getInstance().getMeetingDataActive();
        // A visible ball means the strip is collapsed, so the scrollers are left as they are.
        if (closeShowView.getVisibility() == View.VISIBLE) {
            return;
        } else if (dataActive == MeetingModel.DataActive.DATA_MEDIA_SHARE || dataActive == MeetingModel.DataActive.DATA_SHARE_SCREEN) {
            if (MeetingModel.getInstance().getLayoutType() != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                verticalScrollview.setVisibility(View.GONE);
                horizontalScrollView.setVisibility(View.GONE);
                return;
            }
        }

        // Otherwise only the scroller that matches the current resource orientation is shown.
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            horizontalScrollView.setVisibility(View.VISIBLE);
            verticalScrollview.setVisibility(View.GONE);
        } else {
            verticalScrollview.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 方法说明：当onconfigurationChanged触发后重新对scrollview子视频做重新排列，依旧保持之前的状态
     */
    private void onOrientationLandscape() {
        isPortrait = false;
        // A view can have only one parent, so the strip is detached first; addView would throw if
        // it were still attached to the other scroller.
        UiHelper.removeViewFromParent(mVideoLayout);
        mVideoLayout.setOrientation(LinearLayout.VERTICAL);
        setVideoLinerLayoutParams(isPortrait);
        verticalScrollview.addView(mVideoLayout);
        mapViewStateWhenOrientationChanged();
    }

    /**
     * Mirror of the landscape path, into the horizontal scroller with a row orientation.
     */
    private void onOrientationPortrait() {
        isPortrait = true;
        UiHelper.removeViewFromParent(mVideoLayout);
        mVideoLayout.setOrientation(LinearLayout.HORIZONTAL);
        setVideoLinerLayoutParams(isPortrait);
        horizontalScrollView.addView(mVideoLayout);
        mapViewStateWhenOrientationChanged();
    }

    private void mapViewStateWhenOrientationChanged() {
        // A dragged ball goes back to the right edge, since its place may lie outside the turned screen.
        RelativeLayout.LayoutParams ballParams = (RelativeLayout.LayoutParams) closeShowView.getLayoutParams();
        ballParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ballParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeShowView.setLayoutParams(ballParams);
        // Toolbar and button visibility of the old orientation is copied to the new one. Only the
        // active scroller keeps the snap touch listener, and the old toolbar is hidden.
        if (isPortrait) {
            horizontalTopToolbar.setVisibility(verticalTopToolbar.getVisibility());
            horizontalCloseView.setVisibility(verticalCloseView.getVisibility());
            horizontalZoomView.setVisibility(verticalZoomView.getVisibility());
            horizontalScrollView.setOnTouchListener(scrollViewOnTouchListener);
            verticalScrollview.setOnTouchListener(null);
            verticalTopToolbar.setVisibility(GONE);

        } else {
            verticalTopToolbar.setVisibility(horizontalTopToolbar.getVisibility());
            verticalCloseView.setVisibility(horizontalCloseView.getVisibility());
            verticalZoomView.setVisibility(horizontalZoomView.getVisibility());
            verticalScrollview.setOnTouchListener(scrollViewOnTouchListener);

            horizontalScrollView.setOnTouchListener(null);
            horizontalTopToolbar.setVisibility(GONE);
        }

        // Reapplies the single or three-tile sizing, since the block size depends on the
        // orientation.
        zoomScrollView(isScrollViewSingle);

        // When not shaded, child params are restored now and the strip scrolls back to the saved
        // index after 300 ms; when shaded, the reset waits for onLayout after unshading.
        if (!isShade) {
            mVideoLayout.resetChildLayoutParamsOrIgnore(true, isPortrait);

            scrollVideoWithDelay(firstVisibleVideoPos, 300);
        } else {
            isNeedResetVideoParams = true;
        }
    }

    public void expendScrollVideoOnVideoLayoutAndNotify() {
        expandedScrollVideoLayoutAndNotify();
    }

    /**
     * 方法说明：
     * 展开视频滚动区域
     */
    private void expandedScrollVideoLayoutAndNotify() {
        isScrollViewShown = true;

        getScrollView().setVisibility(View.VISIBLE);
        setToolBarAndButtonVisible(true, false);
        setScrollLayoutParams(isScrollViewSingle);

        // Only while receiving; after any position restore, the count passed on is 1 or 3
        // according to isScrollViewSingle.
        if (isReceiveVideoEnable) {
            if (firstVisibleVideoPos != mVideoLayout.getFirstVisibleVideoPos()) {// 收起时滑动了视频，则需进行位置恢复
                scrollVideo(firstVisibleVideoPos);
            }
            switchScrollVideos(false);
        }

        postScrollVideoStateChangedEvent(false);
    }

    /**
     * The expanded style reads isScrollViewSingle at call time, so zoom must update that flag
     * before posting.
     */
    private void postScrollVideoStateChangedEvent(boolean isClosed) {
        if (isClosed) {// 收起
            EventBus.getDefault().post(new VideoScrollViewEvent(107, 0));// 发布事件
        } else {// 展开
            int style = 1;// 三个小屏
            if (isScrollViewSingle) {
                style = 2;// 一个大屏
            }
            EventBus.getDefault().post(new VideoScrollViewEvent(107, style));// 发布事件
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the scroller measured and laid out while collapsed; the
     * ball takes the toolbar's place.
     */
    private void shrinkScrollVideoLayoutAndNotify() {
        isScrollViewShown = false;

        getScrollView().setVisibility(View.INVISIBLE);
        setToolBarAndButtonVisible(false, true);

        // 暂停所有视频
        if (isReceiveVideoEnable) {
            switchScrollVideos(true);
        }
        postScrollVideoStateChangedEvent(true);
    }

    /**
     * 方法说明：
     * 屏幕上面按钮在外界的状态
     */
    public void setToolAndButtonStatusInDataLayout() {
        if (isScrollViewShown) {
            setToolBarAndButtonVisible(true, false);
        } else {
            setToolBarAndButtonVisible(false, true);
        }
    }

    /**
     * 方法说明：
     * 当为视频大图模式时隐藏按钮
     */
    public void setToolAndButtonStatusInVideoLayout() {
        setToolBarAndButtonVisible(false, false);
    }

    /**
     * Only the toolbar for the current orientation changes; hidden states use GONE for both the
     * toolbar and the ball.
     */
    private void setToolBarAndButtonVisible(boolean toolbarState, boolean ballState) {
        int toolBarVisible = toolbarState ? View.VISIBLE : View.GONE;

        int ballVisible = ballState ? View.VISIBLE : View.GONE;

        ViewGroup tool = horizontalTopToolbar;
        if (!isPortrait) {
            tool = verticalTopToolbar;
        }
        tool.setVisibility(toolBarVisible);

        closeShowView.setVisibility(ballVisible);
        LogUtil.d(TAG, "toolBarVisible :" + toolbarState + "; ballVisibility : " + ballState);
    }

    /**
     * Single mode fixes the scroller to one small block from VideoHelper, with index 0 as the
     * width and index 1 as the height. Three-tile mode fills the parent along the scroll axis and
     * wraps across it.
     */
    public void setScrollViewParams(boolean isSingle) {
        ViewGroup scrollView = getScrollView();

        RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();

        int[] smallVideoBlockByOrientation = VideoHelper.getSmallVideoBlockByOrientation(getContext(), isPortrait);
        if (isSingle) {// 单个小屏
            scrollParams.width = smallVideoBlockByOrientation[0];
            scrollParams.height = smallVideoBlockByOrientation[1];
        } else {// 三个小屏
            scrollParams.width = isPortrait ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
            scrollParams.height = isPortrait ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        scrollView.setLayoutParams(scrollParams);
    }

    /**
     * Toolbar first, then scroller, both for the current orientation.
     */
    private void setScrollLayoutParams(boolean isSingle) {
        setToolBarLayoutParams(isSingle);
        setScrollViewParams(isSingle);
    }

    /**
     * For VISIBLE, setVisibility is skipped when the scroller is already visible; other values are
     * applied every time.
     */
    private void setScrollerVisibility(int visible) {
        ViewGroup scrollView = getScrollView();

        if (visible == View.VISIBLE) {
            if (scrollView.getVisibility() != View.VISIBLE) {
                scrollView.setVisibility(View.VISIBLE);
            }
        } else {
            scrollView.setVisibility(visible);
        }
    }

    /**
     * Stores the mode before applying it, since the sizing, the posted style and later counts all
     * read the field.
     */
    private void zoomScrollView(boolean isSingle) {
        isScrollViewSingle = isSingle;
        setScrollLayoutParams(isSingle);
    }

    /**
     * Toggles the mode, has the controller rearrange the other screens, posts the new style, and
     * then passes a count of 1 or 3, or zero when not receiving. For example, with first visible
     * index 2, switching to single passes 2 and 1.
     */
    private void onZoomButtonClickAndNotify() {
        zoomScrollView(!isScrollViewSingle);
        adjustScreenViews();

        postScrollVideoStateChangedEvent(false);
        switchScrollVideos(!isReceiveVideoEnable);
    }

    /**
     * Delegates to the controller's one-screen or three-screen arrangement by the current mode.
     */
    public void adjustScreenViews() {
        if (isScrollViewSingle) {
            videoController.adjustCultivateLayoutOneScreens();
        } else {
            videoController.adjustCultivateLayoutThreeScreens();
        }
    }

    /**
     * Fills the strip with the controller's initial tiles and makes the current scroller visible;
     * the other public methods depend on this controller.
     */
    public void setVideoController(VideoController videoController) {
        this.videoController = videoController;

        if (null != mVideoLayout) {
            mVideoLayout.addInitVideoViews(this.videoController.getScrollVideoScreenViews());
        }

        getScrollView().setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds scroller, toolbar, ball and sizing from the stored flags, then passes a count of 1
     * or 3 only when the strip is shown and receiving.
     */
    public void resetLayoutStateOnLayoutChange() {
        adjustScreenViews();

        ViewGroup scrollView = getScrollView();
        if (isScrollViewShown) {
            scrollView.setVisibility(View.VISIBLE);
            setToolBarAndButtonVisible(true, false);
        } else {
            scrollView.setVisibility(View.INVISIBLE);
            setToolBarAndButtonVisible(false, true);
        }

        setScrollLayoutParams(isScrollViewSingle);

        if (isScrollViewShown && isReceiveVideoEnable) {
            switchScrollVideos(false);
        }
    }

    /**
     * Toolbar and ball become GONE and the scroller INVISIBLE; the audio-meeting branch of
     * onConfigurationChanged uses this.
     */
    public void setAllStuffInvisible() {
        setToolBarAndButtonVisible(false, false);
        setScrollerVisibility(View.INVISIBLE);
    }

    /**
     * Set on a drag move and cleared 300 ms after the snap, so layout changes during a gesture
     * don't replace the index.
     */
    private boolean isScrolling = false;
    private Handler handler = new Handler();
    /**
     * Last polled offsets. The large negative start cannot equal a real offset, so the first poll
     * ever made keeps polling.
     */
    private int horizontalCurrentX = -9999999;
    private int verticalCurrentY = -9999999;
    /**
     * Poll interval in milliseconds for scrollRunnable.
     */
    private static final int SCROLL_DELAY = 10;
    /**
     * Index of the first tile in view; it starts the range given to pauseVideoExcludeRange and is
     * the target of scroll restores.
     */
    private int firstVisibleVideoPos = 0;

    /**
     * When not receiving, every touch is consumed, so the strip can't be scrolled. Otherwise it
     * returns false, so the scroller still scrolls and flings itself.
     */
    private class ScrollViewOnTouch implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!isReceiveVideoEnable) {
                isScrolling = false;
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:      //当屏幕检测到第一个触点按下之后就会触发到这个事件。
                    LogUtil.i(TAG, " MotionEvent.ACTION_DOWN");

                    break;
                case MotionEvent.ACTION_MOVE:     //当触点在屏幕上移动时触发此事件
                    LogUtil.i(TAG, " MotionEvent.ACTION_MOVE");
                    // Each move cancels any pending poll, so polling starts only after the finger
                    // lifts.
                    isScrolling = true;

                    handler.removeCallbacks(scrollRunnable);

                    break;
                case MotionEvent.ACTION_UP:        //当最后一个触点离开屏幕时会触发此事件。

                    LogUtil.i(TAG, " MotionEvent.ACTION_UP");
                    // Start polling after release to catch the end of any fling.
                    handler.post(scrollRunnable);

                    break;
                default:
                    // Other actions, such as cancel, clear the scrolling flag without a snap.
                    isScrolling = false;

                    break;
            }
            return false;
        }
    }

    /**
     * Each tick compares the offset with the last one; while it changes, the tick records it and
     * re-posts after 10 ms. Two equal reads end the poll: offsets 120, 180, 200, 200 stop on the
     * fourth tick, then the strip snaps, the index is saved and the 300 ms follow-up is scheduled.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isScrollFinished()) {
                LogUtil.d(TAG, "scroll...");

                setCurrentScrollPos();
                handler.postDelayed(this, SCROLL_DELAY);
            } else {
                LogUtil.d(TAG, "stopped scroll");

                firstVisibleVideoPos = adjustScrollVideoIntegrity();

                pauseVideoDelayWhenScroll();
                handler.removeCallbacks(this);
            }
        }
    };

    private ScrollViewOnTouch scrollViewOnTouchListener = new ScrollViewOnTouch();

    private boolean isScrollFinished() {
        if (isPortrait) {
            return horizontalScrollView.getScrollX() == horizontalCurrentX;
        } else {
            return verticalScrollview.getScrollY() == verticalCurrentY;
        }
    }

    private void setCurrentScrollPos() {
        if (isPortrait) {
            horizontalCurrentX = horizontalScrollView.getScrollX();
        } else {
            verticalCurrentY = verticalScrollview.getScrollY();
        }
    }

    /**
     * Takes the on-screen position of child 0 along the scroll axis, and its size as the tile
     * step. It returns 0 for an empty strip or for a child not yet laid out, which also keeps
     * onScrollViewScroll from dividing by zero. Child 0 must be a VideoScreenView for the cast.
     */
    private int adjustScrollVideoIntegrity() {
        int[] location = new int[2];
        VideoScreenView videoScreenView = (VideoScreenView) mVideoLayout.getChildAt(0);
        if (null == videoScreenView || videoScreenView.getWidth() == 0 || videoScreenView.getHeight() == 0) {
            return 0;
        }

        videoScreenView.getLocationOnScreen(location);
        if (isPortrait) {
            LogUtil.d(TAG, "HorizontalScrollVideo X = " + location[0] + ", Y = " + location[1]);
            return onScrollViewScroll(location[0], videoScreenView.getWidth());
        } else {
            LogUtil.d(TAG, "VerticalScrollVideo X = " + location[0] + ", Y = " + location[1]);
            return onScrollViewScroll(location[1], videoScreenView.getHeight());
        }
    }

    /**
     * Runs after the settle delay: passes a count of 1 or 3 for the new index and clears
     * isScrolling.
     */
    private Runnable scrollPauseVideoRunnable = new Runnable() {
        @Override
        public void run() {
            switchScrollVideos(false);
            isScrolling = false;
        }
    };

    /**
     * Removing the pending run first means that repeated snaps leave a single run, 300 ms after
     * the last one.
     */
    private void pauseVideoDelayWhenScroll() {
        handler.removeCallbacks(scrollPauseVideoRunnable);
        handler.postDelayed(scrollPauseVideoRunnable, 300);
    }

    /**
     * The width argument carries the tile height in landscape. The index is the number of whole
     * tiles scrolled past, rounded up beyond half a tile. With width 300 at -700, that gives 2
     * with -100 left over, so it scrolls to 600; at -800 the remainder of -200 exceeds 150, giving
     * 3 and 900.
     */
    private int onScrollViewScroll(int locationX, int width) {

        int position = Math.abs((locationX / width));
        int carry_point = locationX % width;
        if (Math.abs(carry_point) > (width / 2)) {
            ++position;
        }

        // A location already on a tile boundary, other than zero, needs no scroll.
        boolean isInit = (carry_point == 0) && (locationX != 0);
        if (!isInit) {
            if (isPortrait) {
                horizontalScrollView.smoothScrollTo(width * position, 0);
            } else {
                verticalScrollview.smoothScrollTo(0, width * position);

            }
        }

        return position;
    }

    private void setToolBarLayoutParams(boolean isSingle) {
        if (isPortrait) {
            setHorizontalToolbarLayoutParams(isSingle);
        } else {
            setVerticalToolBarLayoutParams(isSingle);
        }
    }

    /**
     * Single mode narrows the toolbar to one small portrait block to match the single tile; the
     * zoom icon resource also follows the mode.
     */
    private void setHorizontalToolbarLayoutParams(boolean isSingle) {
        RelativeLayout.LayoutParams toolBarParams = (RelativeLayout.LayoutParams) horizontalTopToolbar.getLayoutParams();
        if (isSingle) {
            toolBarParams.width = VideoHelper.getSmallVideoBlockByOrientation(
                    getContext(), true)[0];
            toolBarParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            toolBarParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            toolBarParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        }
        horizontalTopToolbar.setLayoutParams(toolBarParams);

        int state;
        if (isSingle) {
            state = R.drawable.scoller_video_zoom_full_state;
        } else {
            state = R.drawable.scoller_video_zoom_small_state;
        }
        horizontalZoomView.setImageResource(state);
    }

    /**
     * Landscape counterpart: single mode limits the toolbar height to one small landscape block,
     * and three-tile mode fills the height.
     */
    private void setVerticalToolBarLayoutParams(boolean isSingle) {
        RelativeLayout.LayoutParams toolBarParams = (RelativeLayout.LayoutParams) verticalTopToolbar.getLayoutParams();
        if (isSingle) {
            toolBarParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            toolBarParams.height = VideoHelper.getSmallVideoBlockByOrientation(
                    getContext(), false)[1];
        } else {
            toolBarParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            toolBarParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        verticalTopToolbar.setLayoutParams(toolBarParams);

        int state;
        if (isSingle) {
            state = R.drawable.land_share_video_open_select;
        } else {
            state = R.drawable.land_share_video_fold_select;
        }
        verticalZoomView.setImageResource(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Resolves a measure spec: EXACTLY takes the spec size, and AT_MOST takes the smaller of the
     * default and the spec, so a default of 200 with AT_MOST 150 gives 150. UNSPECIFIED keeps the
     * default.
     */
    private int measureDimension(int defaultSize, int measureSpec) {
        int result = defaultSize;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }

        return result;
    }

    /**
     * The controller flag is forwarded on every call, even when unchanged; the rest runs only on a
     * change. Becoming shaded updates the surface at the saved index in single mode; unshading
     * leaves the full reset to the next onLayout.
     */
    public void setVideoParamsWithHiddenState(boolean isShade) {
        videoController.setVideoHideFlagExcludeFullVideo(isShade);

        if (this.isShade == isShade) {
            return;
        }

        this.isShade = isShade;
        if (this.isShade) {
            updateVideoViewParamWithPos(true);
        }

        mVideoLayout.resetChildLayoutParamsOrIgnore(false, isPortrait);

        if (!this.isShade) {
            isNeedResetVideoParams = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        LogUtil.i("VideoScreenView", "onLayout called");

        // The flag is cleared before posting so the reset runs once, and posting moves the param
        // change out of the layout pass in progress.
        if (!isShade && isNeedResetVideoParams) {
            isNeedResetVideoParams = false;
            LogUtil.i("VideoScreenView", "is resetChildLayoutNow");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mVideoLayout.resetChildLayoutParamsOrIgnore(true, isPortrait);
                    scrollVideoWithDelay(firstVisibleVideoPos, SCROLL_DELAY);
                }
            });
        }
    }

    /**
     * Forwards the hide flag before reordering; needs the controller set.
     */
    public void updateVideoScreens(ArrayList<VideoScreenView> videoScreenViews) {
        videoController.setVideoHideFlagExcludeFullVideo(isShade);
        mVideoLayout.updateVideoPosition(videoScreenViews);
    }

    /**
     * Only single mode touches the surface, at the first visible index.
     */
    private void updateVideoViewParamWithPos(boolean isShade) {
        if (!isScrollViewSingle) {
            return;
        }
        mVideoLayout.setSurfaceViewParamByPos(firstVisibleVideoPos, isShade);
    }

    public void updateScrollVideosLayoutParamsOnRestart() {
        // isShade is checked when the task runs, 300 ms later, not at call time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShade) {
                    mVideoLayout.resetChildLayoutParamsOrIgnore(true, isPortrait);
                }
            }
        }, 300);
    }

    public void updateScrollVideosPauseState() {
        // Count zero while shaded or not receiving, otherwise 1 or 3.
        switchScrollVideos(isShade || !isReceiveVideoEnable);
    }

    /**
     * 滚动到视频位置
     */
    private void scrollVideoWithDelay(final int firstVisibleScreenPos, long delay) {
        // The target index is captured at call time, so changes to firstVisibleVideoPos during the
        // delay don't move the target.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // firstVisibleVideoPos is recorded only after scrolling, and videos resume only if
                // the list is shown and receiving is on.
                scrollVideo(firstVisibleScreenPos);

                firstVisibleVideoPos = firstVisibleScreenPos;
                switchScrollVideos(!isScrollViewShown || !isReceiveVideoEnable);
            }

        }, delay);
    }

    /**
     * Jumps with scrollTo, unlike the animated snap, to an offset computed from the index.
     */
    private void scrollVideo(int firstVisibleScreenPos) {
        if (isPortrait) {
            horizontalScrollView.scrollTo(getScrollPosWithIndex(true, firstVisibleScreenPos), 0);
        } else {
            verticalScrollview.scrollTo(0, getScrollPosWithIndex(false, firstVisibleScreenPos));
        }
    }

    /**
     * 根据视频序列获取当前视频滑动的位置
     */
    private int getScrollPosWithIndex(boolean isHorizontal, int index) {
        // The offset is the VideoHelper tile size along the axis times the index: a 300 px tile at
        // index 2 gives 600.
        ViewGroup.LayoutParams layoutParams = VideoHelper.computeVideoViewLayoutParams(getContext(), isHorizontal, true);
        int scrollPos = (isHorizontal ? layoutParams.width : layoutParams.height) * index;
        LogUtil.d(TAG, "scrollPos = " + scrollPos);

        return scrollPos;
    }

    private void switchScrollVideos(boolean isShade) {
        // The parameter shadows the field: true passes a count of 0, and false passes 1 in single
        // mode or 3 otherwise, always starting at firstVisibleVideoPos.
        int unless = 0;
        if (!isShade) {
            unless = isScrollViewSingle ? 1 : 3;
        }

        mVideoLayout.pauseVideoExcludeRange(firstVisibleVideoPos, unless);
    }

    public void updateVideoViewWithReceiveState(boolean isReceiveVideoEnable, ArrayList<VideoScreenView> videoScreenViews) {
        // Each call resets the index to 0. When enabled while shown and unshaded, the strip jumps
        // to the start and passes 1 or 3. When enabled but hidden or shaded, only the index
        // changes. When disabled, it passes a count of zero.
        this.isReceiveVideoEnable = isReceiveVideoEnable;
        firstVisibleVideoPos = 0;
        if (this.isReceiveVideoEnable) {
            if (!isScrollViewShown || isShade) {
                return;
            }
            scrollVideo(firstVisibleVideoPos);
            switchScrollVideos(false);
        } else {
            switchScrollVideos(true);
        }
    }

    /**
     * 根据窗口是否可见更新滚动视图显示状态
     */
    public void setScrollViewVisibility(int windowVisibility) {
        // The scroller shows only when the strip is expanded and the window is visible; otherwise
        // it becomes INVISIBLE.
        if (isScrollViewShown && windowVisibility == View.VISIBLE) {
            setScrollerVisibility(View.VISIBLE);
        } else {
            setScrollerVisibility(View.INVISIBLE);
        }
    }
}
