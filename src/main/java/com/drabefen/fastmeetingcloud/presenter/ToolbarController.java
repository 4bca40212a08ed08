/*
 * Drives the meeting screen's top title bar and bottom toolbar. The constructor finds the views,
 * registers on EventBus and UserModel, and starts a Timer that hides both bars after 5 s. Hiding
 * stops the timer and showing restarts it, so it runs only while the bars are up; an open camera
 * or share dialog pauses it. The title shows the meeting name with the online user count, and a
 * volume button toggles mute through AudioController. onDestroy() must be called to undo the
 * registrations and stop the timer.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.content.res.Configuration;
import android.os.Handler;
import android.support.annotation.DimenRes;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.BottomToolModel;
import com.drabefen.fastmeetingcloud.model.Timer;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.InterruptibleRelativeLayout;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker;

public class ToolbarController implements BottomToolBar.DialogStateListener {
    private static final String TAG = "ToolbarController";
    private BottomToolBar bottomToolBar;
    private InterruptibleRelativeLayout topBarRelativeLayout;
    private BottomToolModel bottomToolModel;
    private UserNumberListener userNumberListener;
    private Timer toolbarTimer;

    /**
     * Length in milliseconds of the slide-in and slide-out animations.
     */
    private static final int ANIMATION_DURATION = 300;
    /**
     * Delay in milliseconds before the Timer hides the bars.
     */
    private static final int TOOLBAR_HIDE_TIME = 5000;
    /**
     * The volume button ignores clicks until this turns true, 2 s after setVolumeListener runs.
     */
    private boolean isOpening = false;

    TextView meetingTitleTextView, meetingExitTextView;
    ImageButton volumeImageButton;


    /**
     * Views are looked up before initListeners because the listeners attach to them. The timer
     * starts at once, so the bars hide 5 s after creation unless something restarts or stops it.
     */
    public ToolbarController(InterruptibleRelativeLayout topBarRelativeLayout, BottomToolBar bottomToolBar) {
        this.topBarRelativeLayout = topBarRelativeLayout;
        this.bottomToolBar = bottomToolBar;

        meetingTitleTextView = (TextView) topBarRelativeLayout.findViewById(R.id.meeting_title_textview);
        meetingExitTextView = (TextView) topBarRelativeLayout.findViewById(R.id.meeting_exit_textview);
        volumeImageButton = (ImageButton) topBarRelativeLayout.findViewById(R.id.volume_image_button);

        initListeners();
        initAndStartTimer();

        bottomToolModel = new BottomToolModel(bottomToolBar);
    }

    private int getBottomToolbarYPosOnScreen() {
        // Index 1 of the screen position is the y coordinate of the bottom bar's top edge.
        return UiHelper.getViewPosOnScreen(bottomToolBar)[1];
    }

    private int getTopToolbarYPosOnScreen() {
        // Bottom edge of the top bar: for a bar at y 0 with height 100, this gives 100.
        return UiHelper.getViewPosOnScreen(topBarRelativeLayout)[1] + topBarRelativeLayout.getHeight();
    }

    /**
     * 带动画的隐藏 topBar 和 bottomBtnBar
     */
    private void hideTopAndBottomToolbarWithAnimation() {
        // Visibility and touch interception change immediately. The animations then slide the top
        // bar up by its own height and the bottom bar down by its own height.
        bottomToolBar.setVisibility(View.GONE);
        topBarRelativeLayout.setVisibility(View.GONE);
        bottomToolBar.setInterruptEvent(true);
        topBarRelativeLayout.setInterruptEvent(true);

        Animation hideMeetingTitleViewAnimation = new TranslateAnimation(0, 0, 0, -topBarRelativeLayout.getHeight());
        hideMeetingTitleViewAnimation.setDuration(ANIMATION_DURATION);
        topBarRelativeLayout.startAnimation(hideMeetingTitleViewAnimation);

        Animation hideMeetingBottomBtnAnimation = new TranslateAnimation(0, 0, 0, bottomToolBar.getHeight());
        hideMeetingBottomBtnAnimation.setDuration(ANIMATION_DURATION);
        bottomToolBar.startAnimation(hideMeetingBottomBtnAnimation);
    }

    private void initAndStartTimer() {
        // When the delay expires the callback hides both bars, and hiding stops the timer.
        toolbarTimer = new Timer(TOOLBAR_HIDE_TIME, new Timer.TimerCallback() {
            @Override
            protected void onTime() {
                onHideTopAndBottomToolbar();
            }
        });
        toolbarTimer.start();
    }

    private void initListeners() {
        setExitButtonListener();
        setVolumeListener();

        // This registration lets onToolbarEvent receive BaseDto posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        bottomToolBar.setDialogStateListener(this);

        userNumberListener = new UserNumberListener();
        UserModel.getInstance().addUserStateChangedListener(userNumberListener);
    }


    private void onHideTopAndBottomToolbar() {
        // Without this guard, a repeated hide would replay the animation on bars that are already
        // gone.
        if (!isTopOrBottomToolbarVisible()) {  //if not visible then return directly.
            return;
        }

        hideTopAndBottomToolbarWithAnimation();
        toolbarTimer.stop();
    }


    private void onShowTopAndBottomToolbar() {
        // 顶部或底部，其中一个是显示的，则直接返回。

        if (isTopOrBottomToolbarVisible()) {  // if visible then return directly.
            return;
        }

        showTopAndBottomToolbarWithAnimation();
        // Restarting the timer makes the bars hide again 5 s after being shown.
        toolbarTimer.start();
    }

    /**
     * 退出会议的点击事件监听
     */
    private void setExitButtonListener() {
        meetingExitTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                LogUtil.i(TAG, "exit room button called!");
                AnalyticsTracker.onEvent(v.getContext(), "quit_meeting");
                // Leaving the meeting is handled elsewhere; this only logs, tracks and posts type
                // 219.
                EventBus.getDefault().post(new BaseDto(219));
            }
        });
    }


    private void setMeetingTitle(final int userNum) {
        String meetingTitle = MeetingModel.getInstance().getMeetingName();
        // String concatenation turns a null name into "null", e.g. "null(3)"; a known name gives
        // "Standup(3)". When the name is null, one retry 1000 ms later rereads it with the same
        // count.
        String titleFormatString = meetingTitle + "(" + userNum + ")";
        meetingTitleTextView.setText(titleFormatString);
        if (meetingTitle == null) {
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String meetingTitle = MeetingModel.getInstance().getMeetingName();
                    String titleFormatString = meetingTitle + "(" + userNum + ")";
                    meetingTitleTextView.setText(titleFormatString);
                }
            }, 1000);
        }
    }

    private void setTopBarLinearLayoutHeightAndTextSize(@DimenRes int dimenId, float textSize) {
        ViewGroup.LayoutParams params = topBarRelativeLayout.getLayoutParams();
        // The dimension resource is converted to pixels, while TextView.setTextSize(float) takes
        // sp units.
        params.height = topBarRelativeLayout.getContext().getResources().getDimensionPixelSize(dimenId);
        topBarRelativeLayout.setLayoutParams(params);
        meetingExitTextView.setTextSize(textSize);
        meetingTitleTextView.setTextSize(textSize);
    }


    //----------------------------------- 实现了音频的开关

    /**
     * 初始化声音控制按钮的监听器
     */
    private void setVolumeListener() {
        // This uses a Handler bound to the calling thread, the same rule as in setMeetingTitle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOpening = true;  // 只要运行这个，两秒后就可以点击开启音频。
            }
        }, 2000);

        volumeImageButton.setOnClickListener(new View.OnClickListener() {

            /**
             * 根据是否静音设置图标显示的状态
             */
            private void setImageResource(boolean mute) {

                if (mute) {
                    volumeImageButton.setImageResource(R.drawable.titlebar_mute_selector);
                } else {
                    volumeImageButton.setImageResource(R.drawable.titlebar_volume_selector);
                }
            }


            /**
             * 1、改变声音状态（0，1）之间
             * 2、设置图像的状态
             */
            @Override
            public void onClick(View v) {

                // Clicks in the first 2 s after setup do nothing.
                if (!isOpening) {

                    return;
                }
                // The icon follows the state read back from AudioController rather than a local
                // flag.
                AudioController.changeMuteState();
                setImageResource(AudioController.isMute());
            }
        });

    }

    /**
     * 带动画的显示 topBar 和 bottomBtnBar.
     */
    private void showTopAndBottomToolbarWithAnimation() {
        // These animations mirror the hide animations, moving each bar from its own height offset
        // back to 0.
        Animation topToolBarAnimation = new TranslateAnimation(0, 0, -topBarRelativeLayout.getHeight(), 0);
        topToolBarAnimation.setDuration(ANIMATION_DURATION);
        topBarRelativeLayout.setAnimation(topToolBarAnimation);

        Animation bottomToolAnimation = new TranslateAnimation(0, 0, bottomToolBar.getHeight(), 0);
        bottomToolAnimation.setDuration(ANIMATION_DURATION);
        bottomToolBar.setAnimation(bottomToolAnimation);

        // Interception is turned off so the bars take touches again, and visibility is set after
        // the animations are attached.
        bottomToolBar.setInterruptEvent(false);
        topBarRelativeLayout.setInterruptEvent(false);

        //改变它的状态。
        bottomToolBar.setVisibility(View.VISIBLE);
        topBarRelativeLayout.setVisibility(View.VISIBLE);
    }

    public void initViews() {
        // Call this after construction; the title starts from the current online user count.
        setMeetingTitle(UserModel.getInstance().getOnlineUserNumber());
        bottomToolModel.initBottomToolView();
    }

    /**
     * topBarRelativeLayout  bottomToolBar 是否可见
     *
     * @return 顶部和底部出现任意一个，则返回真。
     */
    public boolean isTopOrBottomToolbarVisible() {
        // Both the show and hide paths use this as their guard, so either bar being visible counts
        // as shown.
        return UiHelper.viewVisible(topBarRelativeLayout) || UiHelper.viewVisible(bottomToolBar);
    }

    /**
     * 拍照dialog显示和隐藏，此时需要重新开启timer或者停止timer
     */
    @Override
    public void onCameraOrShareDialogStateChanged(boolean isShowDialog) {
        // When the bars are hidden the timer is left alone. When they are shown, opening a dialog
        // stops it and closing restarts it, so the bars stay up while the dialog is open.
        if (!isTopOrBottomToolbarVisible()) {
            return;
        }

        if (isShowDialog) {
            toolbarTimer.stop();
        } else {
            toolbarTimer.start();
        }
    }

    public void onDestroy() {
        // This undoes everything the constructor set up; stopping the timer keeps the hide
        // callback from firing later.
        toolbarTimer.stop();
        bottomToolModel.onDestroy();
        EventBus.getDefault().unregister(this);
        UserModel.getInstance().removeUserStateChangedListener(userNumberListener);
    }

    @Subscribe
    public void onToolbarEvent(BaseDto baseDto) {
        // Type 218 hides the bars and 217 shows them. Both paths are guarded, so repeated events
        // do nothing extra.
        switch (baseDto.getType()) {
            case 218:
                onHideTopAndBottomToolbar();

                break;
            case 217:
                onShowTopAndBottomToolbar();

                break;
            default:
                break;
        }

    }

    //监听会议中人数改变的回调。
    private class UserNumberListener extends UserModel.SimpleUserStateChangedListener {
        @Override
        public void onMeetingUserNumberChanged(int onlineUserNumber) {
            // The title is rebuilt with the new count on every change.
            setMeetingTitle(onlineUserNumber);
        }
    }

    //----------------------------------- 屏幕方向改变后可能需要的操作

    public boolean shouldHideTopAndBottomToolbar(MotionEvent event) {
        // True only when a bar is visible and y lies strictly between the top bar's bottom and the
        // bottom bar's top. With those at 100 and 1800, y 500 gives true and y 50 gives false.
        return isTopOrBottomToolbarVisible() && event.getY() > getTopToolbarYPosOnScreen() && event.getY() < getBottomToolbarYPosOnScreen();
    }

    public void updateViewsWithOrientation(int orientation) {

        // Portrait uses toolbarHeight and 20 sp; every other orientation value uses
        // toolbarHeightLand and 16 sp.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setTopBarLinearLayoutHeightAndTextSize(R.dimen.toolbarHeight, 20);
        } else {
            setTopBarLinearLayoutHeightAndTextSize(R.dimen.toolbarHeightLand, 16);
        }
    }
}
