/*
 * Extends the GSY standard player with a live-stream mode and a frame-animation loading indicator.
 * Each UI-state hook calls the base first, then starts the animation for the buffering states and
 * the shown preparing state, and stops it for all others. Live mode, set through setAlive, hides
 * the time, progress and start controls, turns off the player cache and blocks drag-to-seek, both
 * here and in the fullscreen player. tryRecycleAnimationDrawable frees the animation bitmaps and
 * drops the loading view, after which the start and stop helpers return at once.
 */
package com.velverex.study.velverex.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.velverex.study.velverex.R;

//视频播放
public class VideoPlay extends StandardGSYVideoPlayer {
    //是否实时视频
    private boolean alive = false;
    /**
     * These views are found by id in initView; each stays null if the layout has no view with that
     * id.
     */
    public ImageView livingImage;
    public TextView finishText;
    public TextView errorText;
    public LinearLayout countdownLayout;
    //倒计时
    public CountDownView livingCountDown;

    /**
     * Each of the three constructors mirrors a base one and ends with initView, so the extra views
     * are looked up once construction finishes.
     */
    public VideoPlay(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initView();
    }

    public VideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPlay(Context context) {
        super(context);
        initView();
    }

    /**
     * findViewById searches this view's children, so the lookups only find views that exist once
     * the base constructor has returned.
     */
    private void initView() {
        livingImage = (ImageView) findViewById(R.id.iv_living);
        finishText = (TextView) findViewById(R.id.tv_finish);
        errorText = (TextView) findViewById(R.id.tv_error);
        countdownLayout = findViewById(R.id.rl_cdv_living);
        livingCountDown = (CountDownView) findViewById(R.id.cdv_living);
    }

    /**
     * Starts the loading animation only when the loading view is an ImageView whose background is
     * a stopped AnimationDrawable with at least one usable bitmap frame.
     */
    private void startVideoLoading() {
        try {
            if (mLoadingProgressBar == null) return;
            if (mLoadingProgressBar instanceof ImageView) {
                // A background that is not an AnimationDrawable throws ClassCastException, and a
                // null one throws NullPointerException; the catch below logs both.
                AnimationDrawable anim = (AnimationDrawable) mLoadingProgressBar.getBackground();
                if (!anim.isRunning()) {
                    //至少有一帧未回收的bitmap才启动动画
                    boolean hasValidFrame = false;
                    // Every frame is checked with no early exit; one usable frame is enough, so
                    // three frames with two recycled still start the animation.
                    for (int i = 0; i < anim.getNumberOfFrames(); i++) {
                        Drawable frame = anim.getFrame(i);
                        if (frame instanceof BitmapDrawable) {
                            Bitmap bl = ((BitmapDrawable) frame).getBitmap();
                            if (bl != null && !bl.isRecycled()) {
                                hasValidFrame = true;
                            }
                        }
                    }
                    // Drawing a recycled bitmap raises an exception in Android, so the animation
                    // starts only when a frame is still usable.
                    if (hasValidFrame) {
                        anim.start();
                    }
                }
            }
        } catch (Exception e) {
            // The failure is logged and swallowed, so a UI state change never fails because of the
            // indicator.
            LogUtils.e("回收了bitmap " + e.toString());
        }
    }

    /**
     * Stops the animation if it is running, with the same null check, ImageView check and catch as
     * startVideoLoading.
     */
    private void stopVideoLoading() {
        try {
            if (mLoadingProgressBar == null) return;
            if (mLoadingProgressBar instanceof ImageView) {
                AnimationDrawable anim = (AnimationDrawable) mLoadingProgressBar.getBackground();
                if (anim.isRunning()) {
                    anim.stop();
                }
            }
        } catch (Exception e) {
            LogUtils.e("回收了bitmap " + e.toString());
        }
    }


    @Override
    protected void changeUiToClear() {
        // Calling the base first lets it set the state's views before the indicator is started or
        // stopped.
        super.changeUiToClear();
        stopVideoLoading();
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        stopVideoLoading();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        stopVideoLoading();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        stopVideoLoading();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        stopVideoLoading();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        stopVideoLoading();
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        // Both buffering states, cleared and shown, start the indicator.
        startVideoLoading();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        startVideoLoading();
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Plain playing without buffering stops the indicator.
        stopVideoLoading();
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        // The cleared preparing state stops the indicator; only the shown preparing state below
        // starts it.
        stopVideoLoading();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        startVideoLoading();
    }

    @Override
    protected void releaseVideos() {
        super.releaseVideos();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    public boolean isAlive() {
        return alive;
    }

    /**
     * Any call sets the inherited mCache flag to false, even when alive is false.
     */
    public void setAlive(boolean alive) {
        this.alive = alive;
        setBottomGone(alive);
        mCache = false;
    }

    /**
     * INVISIBLE rather than GONE, so the hidden controls keep their space in the bottom bar.
     */
    public void setBottomGone(boolean gone) {
        if (gone) {
            mCurrentTimeTextView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
            mTotalTimeTextView.setVisibility(View.INVISIBLE);
            mStartButton.setVisibility(View.INVISIBLE);
        } else {
            mCurrentTimeTextView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mTotalTimeTextView.setVisibility(View.VISIBLE);
            mStartButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // In live mode mChangePosition is cleared before the base handles the move, so the base
        // cannot turn the drag into a seek.
        if (alive) {
            mChangePosition = false;
        }
        super.touchSurfaceMove(deltaX, deltaY, y);
    }

    //如果是直播，全屏播放还是直播
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Live mode and its hidden controls are applied to the fullscreen player returned by the
        // base, which the cast requires to be a VideoPlay.
        if (alive) {
            VideoPlay sampleCoverVideo = (VideoPlay) super.startWindowFullscreen(context, actionBar, statusBar);
            sampleCoverVideo.setAlive(alive);
            sampleCoverVideo.setBottomGone(alive);
            //不允许滑动变进度
            sampleCoverVideo.mChangePosition = false;
            return sampleCoverVideo;
        }
        // Non-live players return the base result unchanged.
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

    /**
     * Stops the animation, recycles each bitmap frame not yet recycled, detaches the frame and
     * animation callbacks, and nulls mLoadingProgressBar; afterwards the start and stop helpers
     * return early, so the indicator is not shown again.
     */
    public void tryRecycleAnimationDrawable() {
        try {
            if (mLoadingProgressBar != null && mLoadingProgressBar instanceof ImageView) {
                AnimationDrawable anim = (AnimationDrawable) mLoadingProgressBar.getBackground();
                if (anim == null) return;
                anim.stop();
                for (int i = 0; i < anim.getNumberOfFrames(); i++) {
                    Drawable frame = anim.getFrame(i);
                    if (frame instanceof BitmapDrawable) {
                        Bitmap bl = ((BitmapDrawable) frame).getBitmap();
                        // The isRecycled check skips frames that were already recycled.
                        if (bl != null && !bl.isRecycled())
                            bl.recycle();
                    }
                    frame.setCallback(null);
                }
                anim.setCallback(null);
                mLoadingProgressBar = null;
            }
        } catch (Exception e) {
            // Any failure during cleanup is logged as a warning and not rethrown.
            LogUtils.w(e);
        }
    }
}
