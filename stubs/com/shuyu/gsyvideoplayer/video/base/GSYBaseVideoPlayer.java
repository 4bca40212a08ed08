// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer): not served; a video
// renderer, so only a plain stand-in: it keeps url, state and options and reports the player events to
// the callback, but decodes and draws no video.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Player state machine: setUp gives the source, startPlayLogic prepares it (onStartPrepared) and,
 * one main-loop turn later, reports it prepared and playing (onPrepared). Pause, resume, release and
 * full screen change the state and the controls. Full screen is shown in place (no second window).
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected boolean mChangePosition;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;
    protected boolean mLockCurScreen;
    protected long mDuration;
    protected long mCurrentPosition;
    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- UI states, drawn by the subclass ----

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToPlayingBufferingShow();

    // ---- source and playback ----

    /** Gives the source; the player goes back to its normal (not started) state. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mHandler.removeCallbacksAndMessages(null);
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Prepares the source and starts playing it. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        prepareVideo();
    }

    protected void prepareVideo() {
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onPrepared();
            }
        });
    }

    /** The source is ready: it plays from here. */
    protected void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mHandler.removeCallbacksAndMessages(null);
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and frees the source; a later startPlayLogic prepares it again. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (mIfCurrentIsFullscreen) {
            onBackFullscreen();
        }
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void releaseVideos() {
        release();
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START || mCurrentState == CURRENT_STATE_PAUSE;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    /** The stand-in has no decoder, so the length of the source is not known (0). */
    public long getDuration() {
        return mDuration;
    }

    public long getCurrentPositionWhenPlaying() {
        return mCurrentPosition;
    }

    public void seekTo(long position) {
        if (position >= 0 && (mDuration <= 0 || position <= mDuration)) {
            mCurrentPosition = position;
        }
    }

    // ---- full screen ----

    /** The player that is on screen now: the stand-in shows full screen in place, so this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Enters full screen (in place) and reports it; returns the full-screen player. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (!mIfCurrentIsFullscreen) {
            mIfCurrentIsFullscreen = true;
            GSYVideoManager.instance().setFullscreenPlayer(this);
            onFullscreenChanged();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
            }
        }
        return this;
    }

    /** Leaves full screen and reports it. */
    public void onBackFullscreen() {
        if (mIfCurrentIsFullscreen) {
            mIfCurrentIsFullscreen = false;
            mLockCurScreen = false;
            GSYVideoManager.instance().setFullscreenPlayer(null);
            onFullscreenChanged();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
            }
        }
    }

    /** Hook for the controls when full screen starts or ends. */
    protected void onFullscreenChanged() {
    }

    /** A turn to landscape enters full screen, a turn to portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mIfCurrentIsFullscreen) {
            onBackFullscreen();
        }
    }

    // ---- options ----

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setCacheWithPlay(boolean cacheWithPlay) {
        mCache = cacheWithPlay;
    }

    public abstract void setThumbImageView(View view);
}
