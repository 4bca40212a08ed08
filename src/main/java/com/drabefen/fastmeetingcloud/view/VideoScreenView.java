/*
 * A FrameLayout that renders one participant's video tile. It holds a placeholder background
 * image, a name label, loading indicators and a SurfaceView that is created each time a VideoInfo
 * is attached. Attaching a remote user registers a render with VideoRenderManager and starts
 * receiving media through MultiAvmp; the SurfaceHolder callbacks then bind the surface to the
 * camera controller for the local user or to the render for remote users. A three-state field
 * (none, started, paused) gates every pause or resume request, so media and render calls happen
 * only on real transitions. Surface layout params are recomputed whenever the tile is laid out or
 * resized, or set to 1x1 while the tile is hidden or its video is off. Taps post toolbar events or
 * ask VideoModel to swap or full-screen the tile, and RenderNotify reports the first rendered
 * frame so the loading indicators can be hidden.
 */
package com.drabefen.fastmeetingcloud.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.DensityUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.VideoHelper;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.nativeapi.interfaces.MultiAvmp;
import com.drabefen.nativeapi.interfaces.VideoRenderManager;
import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

import org.greenrobot.eventbus.EventBus;

public class VideoScreenView extends FrameLayout {
    /**
     * True from the time a render is opened or resumed until its first frame is reported;
     * notifyLoadingFinishByUserID acts only while it is true, so it hides the loading views once
     * per loading phase.
     */
    private boolean isVideoLoading;
    /**
     * Chooses the small or large placeholder drawable, sizes the progress bar from the tile's own
     * width instead of the screen, allows the delayed 1x1 surface size, and changes what a single
     * tap does.
     */
    private boolean isVideoInScrollView;
    /**
     * Set from outside through setHideFlag and cleared on detach; while true the surface is parked
     * at 1x1 and is not drawn as a media overlay.
     */
    private boolean isHide;
    /**
     * When false and the tile is in the scroll view, a non-temporary setSurfaceViewParams call
     * still leaves the surface at 1x1; leaving the scroll view forces it back to true.
     */
    private boolean isRestVideoParamNow;

    private SurfaceView surfaceView;
    private ImageView backgroundImageView;
    private VideoInfo videoInfo;
    /**
     * NONE means no video is attached, and both switch methods then return without doing anything;
     * START and PAUSE are toggled only through setVideoScreenState.
     */
    private VideoState videoScreenState;

    private ImageView loadingImageView;
    private ProgressBar progressBar;

    private TextView infoTextView;

    /**
     * One instance per view, handed to VideoRenderManager; its back reference is set in
     * openRemoteVideo and cleared in closeRemoteNormal.
     */
    private RenderNotify renderNotify;
    private GestureDetector gestureDetector;
    public static final String TAG = "VideoScreenView";
    /**
     * Created lazily by getMyHandler and used only for the delayed re-apply on old API levels.
     */
    private Handler myHandler;
    public Context context;

    /**
     * Lifecycle of the attached video as this view tracks it, independent of the media engine's
     * own state.
     */
    private enum VideoState {
        STATE_NONE,
        STATE_START,
        STATE_PAUSE
    }

    public VideoScreenView(Context context) {
        this(context, null);
    }

    /**
     * All flags start as if a video were loading but none attached; no SurfaceView exists yet, so
     * setVideoViewVisibility at the end affects only the frame itself.
     */
    public VideoScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        isVideoLoading = true;
        isVideoInScrollView = false;
        isHide = false;
        isRestVideoParamNow = true;
        videoScreenState = VideoState.STATE_NONE;

        // Using onSingleTapConfirmed rather than onSingleTapUp means the first tap of a double tap
        // does not also run the single-click action.
        gestureDetector = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        onSingleClick();
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        onDoubleClick();
                        return true;
                    }
                });

        // Must run before setVideoViewVisibility and before any use of the child views, which are
        // all created here except the surface.
        initScreenView();
        setVideoViewVisibility(VISIBLE);
    }

    public void attachVideoInfoAndOpenVideo(VideoInfo videoInfo) {
        LogUtil.i(TAG, "attachVideo");
        this.videoInfo = videoInfo;
        // Attaching null only clears the stored info; no surface is created and the state stays as
        // it was.
        if (this.videoInfo == null) {
            return;
        }

        // The surface has to exist first because openRemoteVideo hands it to addRemoteRender and
        // the label params are set inside createSurfaceView.
        createSurfaceView();
        if (!this.videoInfo.isLocalUser) {
            openRemoteVideo();
            // For the local user the loading image and progress bar are never added as children
            // here, so their later visibility changes have no visible effect.
            setLoadingImageViewOnOpen();
        }
        // Setting START before the pause call below lets switchRemoteVideo see a START to PAUSE
        // transition and actually pause the media and render.
        videoScreenState = VideoState.STATE_START;
        setVideoUserInfo(videoInfo);
        LogUtil.d(TAG, "nickName = " + infoTextView.getText().toString() + " create surfaceView and openVideo");

        backgroundImageView.setVisibility(View.INVISIBLE);
        // Passing true for moveLocalPreviewToTemp parks the surface at 1x1 and hides the label
        // while the video is off.
        if (!videoInfo.isReceiveVideo) {
            pauseOrPlayVideo(true, true);
        }
    }


    public VideoInfo getVideoInfo() {
        return videoInfo;
    }


    // remove surface view and info view
    public void detachVideoInfoAndCloseVideo() {
        LogUtil.d(TAG, "nickName = " + infoTextView.getText().toString() + "detachVideoInfo And Close");
        // Must run before videoInfo is cleared, since it needs the user, media and render ids.
        closeRemoteNormal();
        surfaceView.setVisibility(GONE);
        infoTextView.setVisibility(GONE);

        removeView(infoTextView);
        removeView(surfaceView);

        backgroundImageView.setVisibility(View.VISIBLE);

        removeView(loadingImageView);
        removeView(progressBar);
        removeView(infoTextView);

        // Returning to NONE makes any later pauseOrPlayVideo call a no-op until the next attach;
        // the SurfaceView field itself is kept.
        videoScreenState = VideoState.STATE_NONE;
        videoInfo = null;
        isHide = false;
    }

    /**
     * Only true before the first attach, because detach removes the surface from the layout but
     * does not clear the field.
     */
    public boolean isEmptySurfaceView() {
        return surfaceView == null;
    }

    @SuppressLint("SetTextI18n")
    public void updateUserName(String userName) {
        infoTextView.setText(userName + infoTextViewSuffix());
    }

    /**
     * Adds a one-based channel number only for users with more than one video channel; for example
     * mediaId 1 on a two-channel user gives " 2", and a single-channel user gets "".
     */
    private String infoTextViewSuffix() {
        if (videoInfo == null || videoInfo.getVideoUser() == null) {
            return "";
        }
        if (videoInfo.getVideoUser().getVideoChannelList().size() <= 1) {
            return "";
        }
        return " " + (videoInfo.mediaId + 1);
    }

    /**
     * Hidden tiles and tiles with video off get 1x1; otherwise new params are applied only when
     * width or height differ, avoiding a needless relayout (margins are not compared here).
     */
    public void hideOrShowVideo(boolean isHide) {
        if (surfaceView == null) {
            return;
        }
        if (isHide || isReceiveVideoDisable()) {
            setSurfaceViewParams(true);
        } else {
            ViewGroup.LayoutParams computeTemp = computeSurfaceViewParams();
            ViewGroup.LayoutParams surfaceTemp = surfaceView.getLayoutParams();

            if (computeTemp.height != surfaceTemp.height ||
                    computeTemp.width != surfaceTemp.width) {
                surfaceView.setLayoutParams(computeTemp);
            }
        }
    }

    // goto if ScreenView location changed
    public void resetBigSurfaceViewParamsIfNeed() {
        // Only big or full-screen tiles that are receiving video are handled; the surface is
        // updated when size or any of the four margins differ, and on old API levels the same
        // params are set again after a delay.
        if (surfaceView == null) {
            return;
        }

        if (!(isBigVideoView() || isFullVideoView())) {
            return;
        }

        if (isReceiveVideoDisable()) {
            return;
        }

        LayoutParams temp = (LayoutParams) computeSurfaceViewParams();
        FrameLayout.LayoutParams surfaceViewTemp = (LayoutParams) surfaceView.getLayoutParams();
        if (temp.height != surfaceViewTemp.height || temp.width != surfaceViewTemp.width
                || temp.leftMargin != surfaceViewTemp.leftMargin || temp.topMargin != surfaceViewTemp.topMargin
                || temp.rightMargin != surfaceViewTemp.rightMargin || temp.bottomMargin != surfaceViewTemp.bottomMargin) {

            surfaceView.setLayoutParams(temp);
            resetSurfaceViewParamsDelayIfSdk17(temp);
        }
    }

    // set temp params after Screen view created
    public void setSurfaceViewParams(boolean isTempParam) {
        if (surfaceView != null) {
            // The 1x1 size keeps the surface in the hierarchy, so it is not destroyed, while it
            // occupies almost no area.
            if (isTempParam) {
                surfaceView.setLayoutParams(new LayoutParams(1, 1));
            } else {
                // An immediate reset happens unless the tile is in the scroll view and immediate
                // resets were turned off, in which case the surface stays at 1x1.
                if (isRestVideoParamNow || !isVideoInScrollView) {
                    LogUtil.i(TAG, "resetNow");
                    surfaceView.setLayoutParams(computeSurfaceViewParams());
                } else {
                    LogUtil.i(TAG, "isDelayRest, cur = " + surfaceView.getLayoutParams().width + " " + surfaceView.getLayoutParams().height);
                    surfaceView.setLayoutParams(new LayoutParams(1, 1));
                }
            }
        }
    }

    // hide the loading views once the first frame of this render arrives
    public void notifyLoadingFinishByUserID(long userID, long renderId) {

        // Both the user id and the render id must match, so a notification for another render of
        // the same user, or for a render that has been replaced, is ignored.
        if (isVideoLoading && videoInfo != null && userID == videoInfo.userId && renderId == videoInfo.renderId) {

            isVideoLoading = false;
            loadingImageView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // The surface keeps its background until now; clearing it to transparent lets the
            // rendered frames show.
            setRemoteVideoBackground(Color.TRANSPARENT);
        }
    }

    // set touch event
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, including ACTION_DOWN, so the detector receives the whole
        // gesture sequence it needs to recognise taps and double taps.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With video off the surface is intentionally 1x1, so recomputing it on layout would undo
        // that.
        if (isReceiveVideoDisable()) {
            return;
        }
        resetBigSurfaceViewParamsIfNeed();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Called whenever the tile is resized or moved, so the label, placeholder drawable,
        // progress bar size and surface params are all brought in line with the new size.
        super.setLayoutParams(params);

        if (infoTextView != null) {
            infoTextView.setLayoutParams(getTextViewParams());
        }
        setBackgroundImageViewDrawable();

        if (progressBar != null) {
            progressBar.setLayoutParams(getProgressBarParams(params));
        }
        // Tiles with video off keep their 1x1 surface instead of recomputing it.
        if (videoInfo != null && videoInfo.isReceiveVideo) {
            setSurfaceViewParams(false);
        }
    }

    private void setBackgroundImageViewDrawable() {
        if (isVideoInScrollView) {
            backgroundImageView.setBackgroundResource(R.drawable.smallvideo_default);
        } else {
            backgroundImageView.setBackgroundResource(R.drawable.largevideo_default);
        }
    }

    /**
     * Position 0 is the slot that isBigVideoView treats as the big one, so a tile already there
     * cannot switch; the meeting must also be in video layout.
     */
    private boolean couldSwitchToBigVideo() {
        return videoInfo != null && MeetingModel.getInstance().isInVideoLayout() && videoInfo.position != 0;
    }

    public boolean isVideoInScrollView() {
        return isVideoInScrollView;
    }

    /**
     * Leaving the scroll view forces immediate surface resets from then on.
     */
    public void setVideoInScrollView(boolean isVideoInScrollView) {
        this.isVideoInScrollView = isVideoInScrollView;
        if (!this.isVideoInScrollView) {
            isRestVideoParamNow = true;
        }
    }

    /**
     * A tile counts as big only at position 0 and outside the scroll view; full screen is tracked
     * separately through isFullVideoView.
     */
    public boolean isBigVideoView() {
        return videoInfo != null && videoInfo.position == 0 && !isVideoInScrollView;
    }

    public boolean isFullVideoView() {
        return videoInfo != null && videoInfo.isFullScreen;
    }

    public void setHideFlag(boolean hide) {
        this.isHide = hide;
    }

    public boolean isLocalVideo() {
        return videoInfo != null && videoInfo.isLocalUser;
    }

    /**
     * Full-screen and small tiles are drawn as media overlays so they sit above the big tile's
     * surface; the big tile, and any hidden or video-off tile, stays in the normal layer.
     */
    public void updateVideoZOrder() {
        if (surfaceView == null) {
            return;
        }
        if (isHide || isReceiveVideoDisable()) {
            surfaceView.setZOrderMediaOverlay(false);
        } else {
            if (isFullVideoView()) {
                surfaceView.setZOrderMediaOverlay(true);
            } else if (isBigVideoView()) {
                surfaceView.setZOrderMediaOverlay(false);
            } else {
                surfaceView.setZOrderMediaOverlay(true);
            }
        }
    }

    /**
     * The local camera preview surface is left untouched.
     */
    public void setRemoteVideoBackground(int color) {
        if (!isLocalVideo()) {
            if (surfaceView != null) {
                surfaceView.setBackgroundColor(color);
            }
        }
    }

    // pause video when paused is true, and open video when paused is false
    public void pauseOrPlayVideo(boolean pause, boolean moveLocalPreviewToTemp) {
        if (videoInfo == null) {
            return;
        }

        // Local and remote paths differ because only remote video has media reception and a render
        // to pause.
        if (isLocalVideo()) {
            switchLocalVideo(pause, moveLocalPreviewToTemp);
        } else {
            switchRemoteVideo(pause, moveLocalPreviewToTemp);
        }
    }

    private void switchRemoteVideo(boolean pause, boolean moveLocalPreviewToTemp) {
        if (videoScreenState == VideoState.STATE_NONE) {
            return;
        }

        // A resume is refused while receiving is disabled, so the tile stays paused; a pause is
        // always processed.
        if (!pause) {
            // remote start upload video resume
            if (!videoInfo.isReceiveVideo) {
                return;
            }
        }

        // change pause state
        // start to pause
        // pause to start
        // normal to pause
        boolean isStateChanged = (pause ? (videoScreenState == VideoState.STATE_START) : (videoScreenState == VideoState.STATE_PAUSE));
        if (isStateChanged) {
            controlRemoteVideoByPauseState(pause);
            setViewStateWithPause(pause, moveLocalPreviewToTemp);
        } else if (pause) {
            setViewStateWithPause(true, moveLocalPreviewToTemp);
        }

        // The placeholder shows exactly while video is off, and the label and loading views are
        // hidden with it.
        backgroundImageView.setVisibility(videoInfo.isReceiveVideo ? INVISIBLE : VISIBLE);
        if (!videoInfo.isReceiveVideo) {
            infoTextView.setVisibility(INVISIBLE);
            loadingImageView.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }

    }

    /**
     * Media reception is paused or resumed first, the display mode is reapplied, then the render
     * is paused or resumed.
     */
    private void controlRemoteVideoByPauseState(boolean pause) {
        pauseRecvMedia(pause);
        setRemoteVideoDisplayMode(getDisplayMode());
        pauseRemoteRender(pause);
        LogUtil.i(TAG, "nickName = " + infoTextView.getText().toString() + " pause = " + pause);
    }

    /**
     * Only view state changes for the local user; the camera preview itself follows surface
     * creation and destruction through the holder callbacks.
     */
    private void switchLocalVideo(boolean pause, boolean moveLocalPreviewToTemp) {
        if (videoScreenState == VideoState.STATE_NONE) {
            return;
        }
        if (!pause) {
            if (!videoInfo.isReceiveVideo) {
                return;
            }
        }
        LogUtil.d(TAG, "localUser nickName = " + infoTextView.getText().toString() + " pause = " + pause);
        setViewStateWithPause(pause, moveLocalPreviewToTemp);
        backgroundImageView.setVisibility(videoInfo.isReceiveVideo ? INVISIBLE : VISIBLE);
    }

    // when pause local video move localPreview outside layout
    private void setViewStateWithPause(boolean pause, boolean moveLocalPreviewToTemp) {
        // The state is updated before the surface params, so the 1x1 or computed size reflects the
        // new state.
        setVideoScreenState(pause);
        setViewsVisibleState(pause, moveLocalPreviewToTemp);
        setSurfaceViewParams(moveLocalPreviewToTemp);
    }

    private void pauseRemoteRender(boolean pause) {
        if (videoInfo == null) {
            return;
        }
        VideoRenderManager.getInstance().pauseRender(videoInfo.renderId, pause);
    }

    /**
     * Called on every remote attach; detach removes both views again, so they are not added twice.
     */
    private void setLoadingImageViewOnOpen() {
        addView(loadingImageView);
        addView(progressBar);
        loadingImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        infoTextView.setVisibility(View.VISIBLE);
        isVideoLoading = true;
    }

    public void setRestVideoParamNow(boolean isRestVideoParamNow) {
        this.isRestVideoParamNow = isRestVideoParamNow;
    }

    /**
     * Bridges surface lifecycle to the camera controller or render manager; surfaces can be
     * destroyed and recreated while the tile stays attached, for example when the surface is
     * hidden.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        // 当surface被创建
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            LogUtil.i(TAG, "surfaceCreated");
            dealSurfaceCreate(holder);
        }


        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
            LogUtil.i(TAG, "surfaceChanged, width = " + width + ", height = " + height);
        }


        // 当surface被销毁时
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            LogUtil.i(TAG, "surfaceDestroyed");
            dealSurfaceDestroy();
        }
    };

    /**
     * The local user unbinds the camera from the holder; a remote user with a valid render has the
     * render paused. The placeholder and loading views are then shown until a new surface is
     * created.
     */
    private void dealSurfaceDestroy() {
        if (isLocalVideo()) {
            CameraDeviceController.getInstance().setSurfaceViewHolder(null);
        } else {
            if (videoInfo != null && videoInfo.renderId > 0) {
                pauseRemoteRender(true);
                setRemoteVideoDisplayMode(getDisplayMode());
            }
        }
        if (infoTextView != null) {
            LogUtil.d(TAG, "nickName = " + infoTextView.getText().toString() + " surfaceDestroy paused");
        }

        backgroundImageView.setVisibility(View.VISIBLE);
        loadingImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        isVideoLoading = true;
    }

    /**
     * Does nothing if no video is attached; otherwise binds the new surface and then reapplies any
     * pause the tile should be in.
     */
    private void dealSurfaceCreate(SurfaceHolder holder) {
        if (videoInfo == null) {
            return;
        }
        if (infoTextView != null) {
            LogUtil.d(TAG, "nickName = " + infoTextView.getText().toString() + " SurfaceCreate");
        }
        if (videoInfo.isReceiveVideo) {
            backgroundImageView.setVisibility(View.INVISIBLE);
        }

        if (isLocalVideo()) {
            Log.e("zhangmin", "isLocalVideo():" + isLocalVideo());
            CameraDeviceController.getInstance().setSurfaceViewHolder(holder);
        } else {
            // The render is rebound to this view's surface before the display mode is set and the
            // render is resumed.
            setRemoteRenderWnd();
            setRemoteVideoDisplayMode(getDisplayMode());
            pauseRemoteRender(false);
        }

        // remote user pause upload video
        // hide video screen
        boolean bPauseUpload = (!videoInfo.isReceiveVideo) || isHide;
        if (bPauseUpload) {
            if (!isLocalVideo()) {
                controlRemoteVideoByPauseState(true);
            }
            setViewsVisibleState(true, true);
            // Marking PAUSE lets a later resume be treated as a real state change.
            setVideoScreenState(true);
            if (isHide) {
                setSurfaceViewParams(true);
            }
        // keep a paused remote video paused on the new surface
        } else if (videoScreenState == VideoState.STATE_PAUSE && !isLocalVideo()) {
            controlRemoteVideoByPauseState(true);
            // The tile stays paused on the new surface, so the loading indicators are hidden
            // directly instead of waiting for a first frame.
            isVideoLoading = false;
            loadingImageView.setVisibility(INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Requires an attached videoInfo, since its renderId is read without a null check.
     */
    public void setRemoteRenderWnd() {
        VideoRenderManager.getInstance().setRemoteRenderWnd(videoInfo.renderId, surfaceView, renderNotify);
    }

    /**
     * Returns 3 for big or full-screen tiles and 2 for all others; the value goes to the render
     * manager and to VideoHelper unchanged.
     */
    private int getDisplayMode() {
        if (isBigVideoView() || isFullVideoView()) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * False when nothing is attached, so callers treat an empty tile as receiving video.
     */
    private boolean isReceiveVideoDisable() {
        return videoInfo != null && !videoInfo.isReceiveVideo;
    }

    /**
     * A new surface is built per attach with the application context and starts at 1x1 until real
     * params are computed; the callback is registered before addView so surfaceCreated reaches
     * dealSurfaceCreate.
     */
    private void createSurfaceView() {

        surfaceView = new SurfaceView(BaseApplication.getContext());
        setSurfaceViewParams(true);

        infoTextView.setLayoutParams(getTextViewParams());
        surfaceView.setVisibility(View.VISIBLE);

        SurfaceHolder holder = surfaceView.getHolder();
        //    设置类型
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        holder.addCallback(surfaceCallback);

        if (isBigVideoView()) {
            surfaceView.setZOrderMediaOverlay(false);
        } else {
            surfaceView.setZOrderMediaOverlay(true);
        }

        //  添加view
        addView(surfaceView);
    }

    /**
     * Changes the label's existing params object in place, so the gravity and margins set in
     * initInfoTextView are kept and only the size is reset.
     */
    private ViewGroup.LayoutParams getTextViewParams() {
        ViewGroup.LayoutParams textViewParams = infoTextView.getLayoutParams();
        textViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return textViewParams;
    }

    /**
     * The placeholder is the only child added here; the loading image and progress bar are created
     * now but added only when a remote video opens. The loading image shares the placeholder's
     * MATCH_PARENT params object.
     */
    private void initScreenView() {
        initInfoTextView();

        backgroundImageView = new ImageView(context);
        backgroundImageView.setBackgroundResource(R.drawable.largevideo_default);
        LayoutParams backgroundImageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backgroundImageView.setLayoutParams(backgroundImageParams);

        backgroundImageView.setVisibility(View.VISIBLE);
        addView(backgroundImageView);

        progressBar = new ProgressBar(context);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        progressBar.setLayoutParams(params);

        loadingImageView = new ImageView(context);
        loadingImageView.setBackgroundResource(R.drawable.video_loading);
        loadingImageView.setLayoutParams(backgroundImageParams);
        isVideoLoading = true;

        renderNotify = new RenderNotify();
    }

    /**
     * Video-off and non-scroll tiles post the toolbar event, full-screen tiles ignore the tap, and
     * scroll-view tiles may ask to swap with the first video.
     */
    private void onSingleClick() {
        if (isReceiveVideoDisable()) {
            if (!isVideoInScrollView()) {
                LogUtil.d(TAG, "click videoScreenView ready to show toolbar and video disable");
                EventBus.getDefault().post(new BaseDto(217));
            }
            return;
        }
        if (videoInfo != null && videoInfo.isFullScreen) {
            return;
        }
        if (!isVideoInScrollView()) {
            LogUtil.d(TAG, "click videoScreenView ready to show toolbar");
            EventBus.getDefault().post(new BaseDto(217));
            return;
        }

        // Only tiles that show something, either received video or the local preview, may be
        // swapped into the first position.
        if (couldSwitchToBigVideo()) {
            if (videoInfo.isReceiveVideo || videoInfo.isLocalUser) {
                VideoModel.getInstance().broadcastSwitchWithFirstVideo(videoInfo);
            }
        }
    }

    /**
     * Asks VideoModel to flip full screen; the view's own state changes only when the resulting
     * layout calls come back.
     */
    private void onDoubleClick() {
        if (videoInfo == null || isReceiveVideoDisable()) {
            return;
        }

        LogUtil.d(TAG, "double click videoScreenView ready to set full screen = " + !videoInfo.isFullScreen);

        VideoModel.getInstance().broadcastVideoFullScreen(videoInfo, !videoInfo.isFullScreen);

    }

    /**
     * Pausing hides the loading views and hides the label only when the surface is parked;
     * resuming shows the loading views again until the first frame is reported.
     */
    private void setViewsVisibleState(boolean pause, boolean moveLocalPreviewToTemp) {
        if (pause) {
            isVideoLoading = false;
            loadingImageView.setVisibility(INVISIBLE);

            infoTextView.setVisibility(moveLocalPreviewToTemp ? INVISIBLE : VISIBLE);
            progressBar.setVisibility(INVISIBLE);
        } else {
            isVideoLoading = true;
            loadingImageView.setVisibility(VISIBLE);

            progressBar.setVisibility(View.VISIBLE);
            infoTextView.setVisibility(VISIBLE);
            infoTextView.setLayoutParams(getTextViewParams());
        }
    }

    /**
     * Margins are 2dp and horizontal padding 8dp, converted to pixels; the label starts GONE and
     * ellipsizes in the middle so the channel suffix at the end stays visible.
     */
    private void initInfoTextView() {
        infoTextView = new TextView(context);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int marginValue = DensityUtil.dip2px(context, 2);
        textParams.gravity = Gravity.TOP;
        textParams.setMargins(marginValue, marginValue, 0, 0);
        infoTextView.setLayoutParams(textParams);

        int paddingValue = DensityUtil.dip2px(context, 8);
        infoTextView.setPadding(paddingValue, marginValue, paddingValue, marginValue);
        infoTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        infoTextView.setTextSize(12);
        infoTextView.setBackgroundResource(R.drawable.username_bg);
        infoTextView.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        infoTextView.setSingleLine(true);
        infoTextView.setVisibility(GONE);
        infoTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    /**
     * One fifth of a reference width is used; for example a scroll-view tile 300px wide gets
     * 60x60, and a full tile on a 1080px-wide portrait screen gets 216x216. A negative width
     * constant such as MATCH_PARENT (-1) gives 0 through integer division.
     */
    private ViewGroup.LayoutParams getProgressBarParams(ViewGroup.LayoutParams params) {
        FrameLayout.LayoutParams paramsTemp;
        if (isVideoInScrollView) {
            paramsTemp = new FrameLayout.LayoutParams(params.width / 5, params.width / 5);
        } else {
            int widthScreen = ScreenUtils.isPortrait(context) ? ScreenUtils.getScreenWidth(context) : ScreenUtils.getScreenHeight(context);
            paramsTemp = new FrameLayout.LayoutParams(widthScreen / 5, widthScreen / 5);
        }
        paramsTemp.gravity = Gravity.CENTER;
        return paramsTemp;
    }

    /**
     * The child count is read before the loop; only SurfaceView children get the visibility, other
     * children follow the frame's own visibility.
     */
    private void setVideoViewVisibility(final int visibility) {
        int childCount = getChildCount();
        setVisibility(visibility);
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof SurfaceView) {
                getChildAt(i).setVisibility(visibility);
            }
        }
    }

    /**
     * The back reference on renderNotify is cleared last so late render notifications no longer
     * reach this view; the local user has nothing to stop here.
     */
    private void closeRemoteNormal() {
        if (videoInfo != null) {
            if (!videoInfo.isLocalUser) {
                MultiAvmp.getInstance().stopRecvMedia(videoInfo.userId, (byte) 2, videoInfo.mediaId);
                VideoRenderManager.getInstance().removeRemoteRender(videoInfo.renderId);
                renderNotify.setVideoScreenView(null);
            }
        }
    }

    /**
     * The local preview is sized from the camera preview size adjusted for this video, while
     * remote video passes no source size to VideoHelper.
     */
    private ViewGroup.LayoutParams computeSurfaceViewParams() {
        int displayMode = getDisplayMode();
        if (isLocalVideo()) {
            return VideoHelper.computeSurfaceViewParam(VideoHelper.adjustCameraSize(getContext(), videoInfo,
                    CameraDeviceController.getInstance().getCameraPreviewSize()), displayMode, this);
        }

        return VideoHelper.computeSurfaceViewParam(null, displayMode, this);
    }

    @SuppressLint("SetTextI18n")
    private void setVideoUserInfo(VideoInfo videoUserInfo) {
        String nickName = "";
        if (videoUserInfo.getVideoUser() != null) {
            nickName = videoUserInfo.getVideoUser().getNickName();
        }
        infoTextView.setText(nickName + infoTextViewSuffix());
        infoTextView.setVisibility(View.VISIBLE);
        if (infoTextView.getParent() != null) {
            removeView(infoTextView);
        }
        addView(infoTextView);
    }

    /**
     * Requires an attached videoInfo, since its fields are read without a null check.
     */
    private void pauseRecvMedia(boolean pause) {
        MultiAvmp.getInstance().pauseRecvMedia(videoInfo.userId, (byte) 2, videoInfo.mediaId, pause);
    }

    private void setVideoScreenState(boolean pause) {
        videoScreenState = pause ? VideoState.STATE_PAUSE : VideoState.STATE_START;
    }

    /**
     * The back reference is set before addRemoteRender so an early first-frame notification
     * reaches this view; the returned renderId is stored in videoInfo and later used to pause, set
     * the mode of and remove the render.
     */
    private void openRemoteVideo() {
        renderNotify.setVideoScreenView(this);
        videoInfo.renderId = VideoRenderManager.getInstance().addRemoteRender(videoInfo.userId,
                videoInfo.mediaId, surfaceView, renderNotify);
        VideoRenderManager.getInstance().setRemoteRenderDisplayMode(videoInfo.renderId, getDisplayMode());
        MultiAvmp.getInstance().startRecvMedia(videoInfo.userId, (byte) 2, videoInfo.mediaId, videoInfo.renderId);
    }

    /**
     * A renderId of 0 or less is treated as no render and skipped.
     */
    private void setRemoteVideoDisplayMode(int mode) {
        if (videoInfo != null && surfaceView != null && videoInfo.renderId > 0) {
            VideoRenderManager.getInstance().setRemoteRenderDisplayMode(videoInfo.renderId, mode);
        }
    }

    /**
     * Static, with an explicit reference instead of an implicit outer one, so the link to the view
     * can be cut while the render manager still holds this object.
     */
    private static class RenderNotify implements VideoRenderNotify {

        VideoScreenView videoScreenView;

        RenderNotify() {
            videoScreenView = null;
        }

        void setVideoScreenView(VideoScreenView videoScreenView) {
            this.videoScreenView = videoScreenView;
        }

        @Override
        public void onVideoRenderNotify(long userId, long renderId) {
            if (videoScreenView != null) {
                videoScreenView.notifyLoadingFinishByUserID(userId, renderId);
            }
        }
    }

    /**
     * Bound to the main looper, so the delayed runnable changes the surface's layout params on the
     * UI thread.
     */
    private Handler getMyHandler() {
        if (myHandler == null) {
            myHandler = new Handler(Looper.getMainLooper());
        }
        return myHandler;
    }

    /**
     * The params object is captured and applied again 50 ms later, only if a surface still exists.
     */
    private void resetSurfaceViewParamsDelayIfSdk17(final LayoutParams temp) {
        if (Build.VERSION.SDK_INT <= 17) { // on API 17 and lower, set the params again after a short delay
            getMyHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (surfaceView != null) {
                        surfaceView.setLayoutParams(temp);
                    }
                }
            }, 50);
        }
    }

}
