// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): not served; a video
// renderer, so only a plain stand-in: a FrameLayout with the controls the callers use (start button,
// loading view, time texts, seek bar, back, full-screen and lock buttons, thumb), driven by the player
// state; no video is decoded or drawn.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Locale;

/**
 * Player with the standard controls. Tapping start plays, pauses or resumes; tapping the picture
 * shows or hides the controls; a sideways drag on the picture seeks when position changes are allowed.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    protected FrameLayout mTextureViewContainer;
    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected LinearLayout mTopContainer;
    protected LinearLayout mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ImageView mLockScreen;

    protected float mDownX;
    protected float mDownY;
    protected long mDownPosition;
    protected long mSeekTimePosition;
    protected int mTouchSlop;
    private int mBackVisibilityBeforeFull = VISIBLE;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setBackgroundColor(Color.BLACK);

        // Controls are built in code with platform icons rather than inflated from the library's
        // layout. This container stays empty: no render view is ever added and nothing is drawn,
        // unlike the library, which puts its video surface here.
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopContainer = new LinearLayout(context);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTopContainer.addView(mBackButton);
        mTopContainer.addView(mTitleTextView);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mCurrentTimeTextView.setText(stringForTime(0));
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mTotalTimeTextView.setText(stringForTime(0));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        mBottomContainer.addView(mCurrentTimeTextView);
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mBottomContainer.addView(mTotalTimeTextView);
        mBottomContainer.addView(mFullscreenButton);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        ImageView start = new ImageView(context);
        start.setImageResource(android.R.drawable.ic_media_play);
        mStartButton = start;
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoadingProgressBar = new ProgressBar(context);
        mLoadingProgressBar.setVisibility(INVISIBLE);
        addView(mLoadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mThumbImageViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_NORMAL && mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, StandardGSYVideoPlayer.this);
                }
                if (mCurrentState == CURRENT_STATE_NORMAL) {
                    startPlayLogic();
                } else {
                    clickBlank();
                }
            }
        });
        mTextureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBlank();
            }
        });
        mTextureViewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onSurfaceTouch(event);
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackFullscreen();
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_lock_lock
                        : android.R.drawable.ic_lock_idle_lock);
                if (mLockCurScreen) {
                    mTopContainer.setVisibility(INVISIBLE);
                    mBottomContainer.setVisibility(INVISIBLE);
                    mStartButton.setVisibility(INVISIBLE);
                }
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mVideoAllCallBack != null) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, StandardGSYVideoPlayer.this);
                    } else {
                        mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, StandardGSYVideoPlayer.this);
                    }
                }
                seekTo(seekBar.getProgress() * getDuration() / 100);
                updateTimes();
            }
        });
        changeUiToNormal();
    }

    /** Start button: plays, pauses or resumes, by the current state. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) {
                    mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                }
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
            }
            onVideoResume();
        }
    }

    /** A tap on the picture shows the controls when hidden, or hides them. */
    protected void clickBlank() {
        if (mVideoAllCallBack != null) {
            if (mIfCurrentIsFullscreen) {
                mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
            }
        }
        if (mLockCurScreen) {
            return;
        }
        if (mBottomContainer.getVisibility() == VISIBLE) {
            changeUiToClear();
        } else {
            setStateAndUi(mCurrentState);
        }
    }

    protected boolean onSurfaceTouch(MotionEvent event) {
        if (!mIsTouchWiget || mLockCurScreen) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownPosition = getCurrentPositionWhenPlaying();
                mChangePosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                float deltaY = event.getY() - mDownY;
                if (!mChangePosition && Math.abs(deltaX) > mTouchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    mChangePosition = isInPlayingState();
                }
                touchSurfaceMove(deltaX, deltaY, event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition) {
                    seekTo(mSeekTimePosition);
                    updateTimes();
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onTouchScreenSeekPosition(mOriginUrl, mTitle, this);
                    }
                    mChangePosition = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** A sideways drag moves the seek position while position changes are allowed. */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // deltaY and y go unused: this stub only seeks on sideways drags, while the library also
        // changes volume or brightness on vertical drags.
        if (mChangePosition) {
            long duration = getDuration();
            int width = getWidth();
            if (duration > 0 && width > 0) {
                mSeekTimePosition = Math.max(0, Math.min(duration, mDownPosition + (long) (deltaX * duration / width)));
                mCurrentTimeTextView.setText(stringForTime(mSeekTimePosition));
                mProgressBar.setProgress((int) (mSeekTimePosition * 100 / duration));
            }
        }
    }

    protected void updateTimes() {
        long duration = getDuration();
        long position = getCurrentPositionWhenPlaying();
        mCurrentTimeTextView.setText(stringForTime(position));
        mTotalTimeTextView.setText(stringForTime(duration));
        mProgressBar.setProgress(duration > 0 ? (int) (position * 100 / duration) : 0);
    }

    protected static String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    // ---- controls per state ----

    private void showControls(int top, int bottom, int start, int loading, int thumb) {
        // No timer hides the controls here; they change only on state changes and taps, unlike the
        // library, which hides them after a delay during play.
        mTopContainer.setVisibility(top);
        mBottomContainer.setVisibility(bottom);
        mStartButton.setVisibility(start);
        if (mLoadingProgressBar != null) {
            mLoadingProgressBar.setVisibility(loading);
        }
        mThumbImageViewLayout.setVisibility(thumb);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    protected void changeUiToClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteClear() {
        showControls(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        showControls(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToNormal() {
        showControls(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        ((ImageView) mStartButton).setImageResource(android.R.drawable.ic_media_play);
    }

    protected void changeUiToPlayingBufferingClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showControls(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        ((ImageView) mStartButton).setImageResource(android.R.drawable.ic_media_pause);
        // Times and progress are read only here and after seeks, with no periodic update during
        // play as in the library.
        updateTimes();
    }

    protected void changeUiToPrepareingClear() {
        showControls(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showControls(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    @Override
    protected void onFullscreenChanged() {
        // the back button leaves full screen, so it shows there; outside it keeps what the caller set
        if (mIfCurrentIsFullscreen) {
            mBackVisibilityBeforeFull = mBackButton.getVisibility();
            mBackButton.setVisibility(VISIBLE);
        } else {
            mBackButton.setVisibility(mBackVisibilityBeforeFull);
        }
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    // ---- views ----

    /** The cover shown until playback starts. */
    @Override
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }
}
