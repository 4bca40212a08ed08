/*
 * Runs the meeting screen. Content fragments (video, whiteboard, screen share, media share, VNC
 * send, full-screen video) share containers with pop-up panels, and all are switched by show and
 * hide rather than replace. Commands arrive as EventBus BaseDto type codes, layout changes arrive
 * through the Observer update from MeetingModel, and video view changes come through
 * VideoController's listener; all of them end in turnToFragment. currentFragment, lastFragment,
 * currentPopFragment, currentSharePopFragment, currentLayoutType and meetingInfo are the shared
 * state these paths read and write. onCreate runs init, initViews, initValues and initListeners in
 * that order, and isQuitRoomCalled stops onDestroy from quitting the room a second time.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.LocalFileDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.fragment.ChatFragment;
import com.drabefen.fastmeetingcloud.fragment.FileListFragment;
import com.drabefen.fastmeetingcloud.fragment.MarkWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.MediaShareFragment;
import com.drabefen.fastmeetingcloud.fragment.MoreFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareScreenFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareVncSendFragment;
import com.drabefen.fastmeetingcloud.fragment.SwitchWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.UserFragment;
import com.drabefen.fastmeetingcloud.fragment.VideoFragment;
import com.drabefen.fastmeetingcloud.fragment.VideoFullScreenFragment;
import com.drabefen.fastmeetingcloud.fragment.WhiteBoardFragment;
import com.drabefen.fastmeetingcloud.model.CallReconnectModel;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.model.ScreenSwitchHelper;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.presenter.AudioController;
import com.drabefen.fastmeetingcloud.presenter.ChatPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ConnectStatePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.FileListPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.MarkWhiteBoardPresenter;
import com.drabefen.fastmeetingcloud.presenter.MediaSharePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.MorePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ShareScreenPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ShareVncSendPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.SwitchWhiteBoardPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ToolbarController;
import com.drabefen.fastmeetingcloud.presenter.UserPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.presenter.WhiteBoardPresenterImpl;
import com.drabefen.fastmeetingcloud.receiver.NetworkReceiver;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.MediaUtils;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.RoomInfoUtils;
import com.drabefen.fastmeetingcloud.util.SDUtils;
import com.drabefen.fastmeetingcloud.util.ScreenUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;
import com.drabefen.fastmeetingcloud.util.UmsUtils;
import com.drabefen.fastmeetingcloud.util.UrlUtil;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.ConnectStateView;
import com.drabefen.fastmeetingcloud.view.ExitMeetingDialog;
import com.drabefen.fastmeetingcloud.view.InterruptibleRelativeLayout;
import com.drabefen.fastmeetingcloud.view.ScrollVideoLayout;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.fastmeetingcloud.view.WhiteBoardToolBall;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.MeetingRoomNotify;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoInfo;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with MeetingModel both as its init listener, which drives initMeetingCompleted, and
 * as an Observer, which drives update.
 */
public class MeetingActivity extends BaseActivity implements MeetingModel.IInitMeetingListener, Observer {

    private static final String TAG = "MeetingActivity";

    //管理加入会议、退出会议、初始化会议,各种事件的发送
    private MeetingRoomNotify meetingManager = null;

    BottomToolBar bottomToolBar;
    FrameLayout localVideoLayout;
    ScrollVideoLayout scrollVideoLayout;
    InterruptibleRelativeLayout topToolbar;
    WhiteBoardToolBall whiteBoardToolBall;
    RelativeLayout meetingRelativeLayout;
    private VideoFragment videoFragment;
    private WhiteBoardFragment boardFragment;
    private ShareScreenFragment shareFragment;
    private FileListFragment fileListFragment;
    private UserFragment attenderFragment;
    private ChatFragment chatFragment;
    private SwitchWhiteBoardFragment switchWhiteBoardFragment;
    private MarkWhiteBoardFragment markWhiteBoardFragment;
    private MoreFragment moreFragment;
    private ConnectStateView connectStateView;
    private MediaShareFragment mediaShareFragment;
    private ShareVncSendFragment shareVncSendFragment;
    private VideoFullScreenFragment videoFullScreenFragment;

    private UserModel userModel;
    private MeetingModel meetingModel;
    private VideoModel videoModel;
    private VideoController videoController;
    private CallReconnectModel callReconnectModel;
    /**
     * The content fragment now shown; null until the first turnToFragment call in initViews, and
     * pop panels never replace it.
     */
    private Fragment currentFragment = null;
    /**
     * The pop panel (chat, attendees or more) now shown, or null; at most one is tracked, and
     * turnToFragment refuses a second while it is set.
     */
    private Fragment currentPopFragment = null;
    /**
     * The share pop panel (file list, switch whiteboard or mark whiteboard) now shown, or null;
     * cleared only by hideSharePopFragment.
     */
    private Fragment currentSharePopFragment = null;
    /**
     * The content fragment shown before currentFragment; back press, event 201 and leaving
     * full-screen video return to it, and layout updates write it directly when no switch is made.
     */
    private Fragment lastFragment = null;
    /**
     * Layout type of the last update handled; it is assigned only after the video helpers in
     * update have read it, so those helpers see the previous layout.
     */
    private MeetingModel.LayoutType currentLayoutType;
    private UserStateListener userStateListener;
    /**
     * Bound to the main looper so that onVideoFullScreen can defer work to a later pass of the
     * main thread.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper());
    private ExitMeetingDialog exitDialog;
    //标志调用过退出接口了
    private boolean isQuitRoomCalled = false;
    /**
     * Starts as the default meeting info set in initValues and is replaced by each update call;
     * isWhiteBoardDataActive reads it and would fail if it were null.
     */
    private MeetingInfo meetingInfo;
    private LinkOrThirdEnterRoomReceiver linkOrThirdEnterRoomReceiver;
    private NetworkReceiver networkReceiver;
    private ToolbarController toolbarController;

    /**
     * Both orientation fields are created only on phones and stay null elsewhere, so every use
     * checks screenSwitchHelper for null first.
     */
    private ScreenOrientationListener orientationListener;
    private ScreenSwitchHelper screenSwitchHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Toolbar toggling by touch applies only when no pop or share pop is open and full-screen
        // video is not showing.
        if (currentPopFragment == null && currentSharePopFragment == null) {
            if (currentFragment != videoFullScreenFragment) {
                // When the controller claims the touch, the whole gesture is consumed so no child
                // view gets it; event 218 is posted only on ACTION_DOWN, so one tap posts it once
                // rather than once per move event.
                if (toolbarController.shouldHideTopAndBottomToolbar(ev)) {
                    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        EventBus.getDefault().post(new BaseDto(218));
                    }
                    return true;
                }
            }
        }

        // An exception raised while dispatching to child views is logged, and the event is
        // reported unhandled by returning false.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }

        return false;
    }

    /**
     * Sets up models and listeners that do not need views; it runs first in onCreate, before any
     * view is looked up.
     */
    void init() {

        if (ScreenUtils.isPhone()) {
            //用于监听手机设备的方向变化事件并动态设置界面的显示方向
            screenSwitchHelper = new ScreenSwitchHelper();
            orientationListener = new ScreenOrientationListener();
            screenSwitchHelper.startScreenSwitchListener(orientationListener);
        }

        // Registration must come before any BaseDto can be posted, because onEventMainThread
        // handles the events that views and fragments post.
        EventBus.getDefault().register(this);
        meetingManager = new MeetingRoomNotify(this);
        userModel = UserModel.getInstance();
        meetingModel = MeetingModel.getInstance();
        // Routes initMeetingCompleted to this activity; onDestroy sets the listener back to null.
        meetingModel.setInitMeetingListener(this);
        videoModel = VideoModel.getInstance();

        // 仅当前为FM服务器时从Boss获取房间信息
        if (ServerManager.getInstance().isCurFMServer()) {
            RoomInfoUtils.getRoomInfoFromBoss(meetingModel.getMeetingId(), this);
        }

        // Records whether the meeting id matches the one saved earlier in the video config
        // section.
        saveRoomIDToSharePreference();
    }

    /**
     * This runs after initViews because videoController is created there. The receivers registered
     * here are unregistered in onDestroy.
     */
    @Override
    protected void initListeners() {
        // Layout changes from meetingModel now reach update.
        meetingModel.addObserver(this);
        userStateListener = new UserStateListener();
        userModel.addUserStateChangedListener(userStateListener);
        // The listener field is initialized with the object, so it already exists at this point;
        // registering it sends video view add, remove, move and full-screen events to the
        // callbacks below.
        videoController.setVideoScreenChangeListener(videoScreenChangeListener);
        linkOrThirdEnterRoomReceiver = new LinkOrThirdEnterRoomReceiver();
        // The action string matches the one LinkOrThirdEnterRoomReceiver checks; both receivers
        // are unregistered together in onDestroy.
        registerReceiver(linkOrThirdEnterRoomReceiver, new IntentFilter("BROADCAST_INTENT_ENTER_MEETING"));
        networkReceiver = new NetworkReceiver();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Called once the meeting model finishes initialization; toolbar views are built only then,
     * and login parameters and the exit flag are recorded.
     */
    @Override
    public void initMeetingCompleted(MeetingModel.ProductType type) {
        toolbarController.initViews();
        saveLoginParam();


        //上报设备信息
        UmsUtils.uploadDeviceInfoIfNeed();
    }

    @Override
    protected void initValues() {
        // The video enable flag is set from the receive rules before the echo check and before the
        // listeners that react to video state are attached.
        videoModel.setVideoEnable(ReceiveDataRules.isReceiveVideoEnable());

        callReconnectModel = new CallReconnectModel();
        meetingInfo = meetingModel.getDefaultMeetingInfo(MeetingModel.DeviceType.Android_mobile);

        // The AudioController instance is not kept; it is created only to run detectEcho.
        new AudioController(this).detectEcho();
    }

    /**
     * Runs after init and before initValues; it finds the layout views, adds all fragments and
     * picks the first content fragment.
     */
    @Override
    protected void initViews() {

        meetingRelativeLayout = findViewById(R.id.meeting_relative_layout);
        bottomToolBar =  findViewById(R.id.bottom_toolbar);
        scrollVideoLayout =  findViewById(R.id.scroll_video_layout);
        topToolbar =  findViewById(R.id.ll_top_bar);
        localVideoLayout =  findViewById(R.id.local_video_layout);
        whiteBoardToolBall =  findViewById(R.id.white_board_tool_ball);
        connectStateView = new ConnectStateView(this);
        // The presenter is built with the state view and this activity; its reference is not kept
        // here.
        new ConnectStatePresenterImpl(connectStateView, this);
        // Needs the top and bottom toolbars found just above, so it must come after the
        // findViewById calls.
        toolbarController = new ToolbarController(topToolbar, bottomToolBar);

        // Keeps the display on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Fragments must exist before the video controller is given to videoFragment on the next
        // lines.
        initAndAddFragments();

        videoController = new VideoController(this);
        videoFragment.setVideoController(videoController);
        scrollVideoLayout.setVideoController(videoController);

        // Audio meetings open on the whiteboard with the scrolling video strip hidden, and video
        // meetings open on the video fragment; both paths set currentFragment through
        // turnToFragment.
        if (meetingModel.isAudioMeeting()) {
            initMeetingAsAudioOnly();
        } else {
            initMeetingLayoutAsVideo();
        }

        // The local preview view comes from the controller, so it is attached only after the
        // controller is created.
        initLocalVideoView();
    }

    /**
     * 用于初始化Fragment
     */
    private void initAndAddFragments() {
        //聊天
        chatFragment = new ChatFragment();
        //文件列表
        fileListFragment = new FileListFragment();
        //白板
        boardFragment = new WhiteBoardFragment();
        //共享
        shareFragment = new ShareScreenFragment();
        //VNC共享界面
        shareVncSendFragment = new ShareVncSendFragment();
        //视频
        videoFragment = new VideoFragment();
        //放大显示的视频
        videoFullScreenFragment = new VideoFullScreenFragment();
        //白板的Mirror界面
        switchWhiteBoardFragment = new SwitchWhiteBoardFragment();
        //标注界面
        markWhiteBoardFragment = new MarkWhiteBoardFragment();
        //更多弹窗（右上角菜单弹窗）
        moreFragment = new MoreFragment();
        //与会者弹窗
        attenderFragment = new UserFragment();
        //音视频共享界面
        mediaShareFragment = new MediaShareFragment();

        // Each presenter is built with its fragment, and none of the references are kept by this
        // activity.
        new ChatPresenterImpl(chatFragment);
        new FileListPresenterImpl(fileListFragment);
        new WhiteBoardPresenterImpl(boardFragment);
        new ShareScreenPresenterImpl(shareFragment);
        new SwitchWhiteBoardPresenterImpl(switchWhiteBoardFragment);
        new MarkWhiteBoardPresenter(markWhiteBoardFragment);
        new MorePresenterImpl(moreFragment);
        new UserPresenterImpl(attenderFragment);
        new MediaSharePresenterImpl(mediaShareFragment);
        new ShareVncSendPresenterImpl(shareVncSendFragment);

        // All fragments are added hidden in one transaction. meeting_child_layout stacks the
        // content fragments, meeting_fragment_layout holds the chat, attendee and more pops,
        // share_pop_fragment_layout holds the file list and both whiteboard share pops, and
        // full_video_fragment_layout holds the full-screen video. Switching therefore only shows
        // and hides, so each fragment keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.meeting_fragment_layout, chatFragment).hide(chatFragment);
        transaction.add(R.id.share_pop_fragment_layout, fileListFragment).hide(fileListFragment);
        transaction.add(R.id.meeting_child_layout, boardFragment).hide(boardFragment);
        transaction.add(R.id.meeting_child_layout, shareFragment).hide(shareFragment);
        transaction.add(R.id.meeting_child_layout, shareVncSendFragment).hide(shareVncSendFragment);
        transaction.add(R.id.meeting_child_layout, videoFragment).hide(videoFragment);
        transaction.add(R.id.meeting_child_layout, mediaShareFragment).hide(mediaShareFragment);
        transaction.add(R.id.full_video_fragment_layout, videoFullScreenFragment).hide(videoFullScreenFragment);
        transaction.add(R.id.share_pop_fragment_layout, switchWhiteBoardFragment).hide(switchWhiteBoardFragment);
        transaction.add(R.id.share_pop_fragment_layout, markWhiteBoardFragment).hide(markWhiteBoardFragment);
        transaction.add(R.id.meeting_fragment_layout, attenderFragment).hide(attenderFragment);
        transaction.add(R.id.meeting_fragment_layout, moreFragment).hide(moreFragment);

        // commit is asynchronous, but the show transactions from turnToFragment later in initViews
        // are queued after it.
        transaction.commit();
    }

    private void initLocalVideoView() {
        localVideoLayout.addView(videoController.getLocalVideoScreenView());
    }

    private void initMeetingAsAudioOnly() {
        turnToFragment(boardFragment);
        scrollVideoLayout.setAllStuffInvisible();
    }

    private void initMeetingLayoutAsVideo() {
        turnToFragment(videoFragment);
    }

    /**
     * Request codes: 1 is the camera capture started by takePhotoForShare, 2 is the image picker
     * started by shareLocalPhoto, and 123 is passed on to shareVncSendFragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1:
                // takePhotoForShare closed the camera before launching the capture app, so it is
                // reopened whatever the result, even when the capture was cancelled.
                CameraDeviceController.getInstance().openLastCamera(this);
                //如果返回的结果不成功,直接返回
                if (resultCode != RESULT_OK) {
                    return;
                }
                openPhotoFromUri();
                break;
            case 2:
                if (intent == null)
                    return;
                // The picked image is posted only when the local user's dataState equals 2; in any
                // other state the pick is dropped.
                if (UserManager.getInstance().getLocalUser().dataState == 2) {
                    String filePath = MediaUtils.getImagePath(this, intent.getData());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight
                    // and does not decode the pixels; those two sizes travel with the path in the
                    // LocalFileDto of type 103.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, options);
                    EventBus.getDefault().post(new LocalFileDto(103,
                            filePath, options.outWidth, options.outHeight));
                }
                break;
            case 123:
                shareVncSendFragment.onActivityResult(requestCode,resultCode,intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the file written by the capture app at outputFileUri. A path that cannot be resolved
     * shows a toast, and a missing file returns silently; otherwise the file is posted as type 103
     * with its size, the same way as a picked image.
     */
    private void openPhotoFromUri() {
        String picFilePath = UrlUtil.uriToFilePath(outputFileUri);
        if (picFilePath == null) {
            ToastUtils.shortToast(BaseApplication.getContext(), R.string.faile_pictured);
            return;
        }
        if (!new File(outputFileUri.getPath()).exists()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picFilePath, options);
        EventBus.getDefault().post(new LocalFileDto(103,
                picFilePath, options.outWidth,
                options.outHeight));

    }

    /**
     * Each press closes one layer and stops, in this order: pop panel (event 215), share pop
     * (event 216), full-screen video, a non-content fragment (return to lastFragment), and only
     * then the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (currentPopFragment != null) {
            LogUtil.i(TAG, "return, currentPopFragment = " + currentPopFragment);
            EventBus.getDefault().post(new BaseDto(215));
            return;
        }

        if (currentSharePopFragment != null) {
            LogUtil.i(TAG, "return, hide currentSharePopFragment = " + currentSharePopFragment);
            EventBus.getDefault().post(new BaseDto(216));
            return;
        }

        if (isCurFullScreenFragment()) {
            LogUtil.i(TAG, "return, quit full screen");
            // Leaving full screen is broadcast rather than done here; the UI is rebuilt when
            // onVideoFullScreen gets the view back with isFullScreen false.
            VideoInfo videoInfo = videoModel.getFullScreenVideoInfo();
            VideoModel.getInstance().broadcastVideoFullScreen(videoInfo, false);
            return;
        }

        if (!isMeetingFragment()) {
            LogUtil.i(TAG, "return, turn to lastFragment = " + lastFragment + ", curFragment = " + currentFragment);
            turnToFragment(lastFragment);
            return;
        }

        LogUtil.i(TAG, "on BackPressed ready to show ExitMeetingDialog");

        getExitDialog().show();
    }

    /**
     * 根据屏幕方向切换全屏或普通窗口，并更新工具栏
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The window goes full-screen in every case except portrait without full-screen video, so
        // landscape is always full-screen.
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT &&
                !isCurFullScreenFragment()) {
            UiHelper.setWindowNormal(getWindow());
        } else {
            UiHelper.setWindowFullScreen(getWindow());
        }

        // Re-centres the tool ball vertically, since the screen height changes with orientation.
        whiteBoardToolBall.setVerticalCenter();

        // toolbarController is null on the restored-instance path in onCreate, which never calls
        // initViews, so the check avoids a null dereference there.
        if (toolbarController != null) {
            toolbarController.updateViewsWithOrientation(newConfig.orientation);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Dropping the saved fragment state stops the fragment manager from re-creating the old
        // fragments, because this activity does not rebuild itself from saved state.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);

        ReceiveDataRules.setAppForeground(true);

        setWindowAttrAndContentView();

        // A fresh start builds everything in order; a restored instance runs none of the setup and
        // leaves the meeting at once through quitRoomNormal, with most fields still null, which
        // the null checks in quitRoomNormal and onDestroy allow for.
        if (savedInstanceState == null) {
            init();
            initViews();
            initValues();
            initListeners();

            //每次进入会议，UI刷新一下
            firstEnterRefreshView();
        } else {
            LogUtil.e(TAG, "onCreate localUser state is disable, quit room");
            quitRoomNormal();
        }
    }

    /**
     * Tablets are made full-screen here; phones decide later through onConfigurationChanged. The
     * content layout id is passed to ScreenUtils.setScreenOrientation, and the findViewById calls
     * in initViews rely on that layout.
     */
    private void setWindowAttrAndContentView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        if (!ScreenUtils.isPhone()) {
            UiHelper.setWindowFullScreen(getWindow());
        }

        ScreenUtils.setScreenOrientation(this, R.layout.activity_meeting);
    }



    /**
     * The fragment must be non-null, because its class is logged first. Pops are shown only if no
     * pop is open; share pops are shown and tracked; content fragments hide the current one and
     * shift it into lastFragment. Example: from video to board leaves lastFragment set to video,
     * and a later turnToFragment(lastFragment) swaps them back so lastFragment becomes board.
     */
    private void turnToFragment(Fragment fragment) {
        LogUtil.i(TAG, "turn to the fragment = " + fragment.getClass().getSimpleName());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (isPopFragment(fragment)) {
            if (currentPopFragment != null) {
                return;
            }

            // commitAllowingStateLoss lets the switch go through even after the activity state has
            // been saved; the hide or show is simply not part of that saved state.
            transaction.show(fragment).commitAllowingStateLoss();
            currentPopFragment = fragment;
        } else if (isSharePopFragment(fragment)) {
            transaction.show(fragment).commitAllowingStateLoss();
            currentSharePopFragment = fragment;
        } else {

            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }

            transaction.show(fragment).commitAllowingStateLoss();
            lastFragment = currentFragment;
            currentFragment = fragment;
        }

        // Runs after every kind of switch, pops included, so the tool ball always reflects
        // currentFragment.
        handleLogicAfterSwitchFragment();
    }

    @Subscribe
    public void onEventMainThread(BaseDto baseDto) {

        switch (baseDto.getType()) {
            case 201:
                turnToFragment(lastFragment);
                break;
            // The scrolling videos are hidden before the switch whiteboard pop opens; event 216
            // shows them again when that pop closes, unless a share fragment is the content.
            case 202:
                videoController.hideOrShowScrollVideos(true);
                scrollVideoLayout.setVideoParamsWithHiddenState(true);
                turnToFragment(switchWhiteBoardFragment);
                break;
            case 203:
                turnToFragment(fileListFragment);
                break;
            case 204:
                shareLocalPhoto();
                break;
            case 205:
                //标注面板
                turnToFragment(markWhiteBoardFragment);
                break;
            case 206:
                //更多弹窗
                turnToFragment(moreFragment);
                break;
            case 207:
                //聊天弹窗
                turnToFragment(chatFragment);
                break;
            case 208:
                //与会者弹窗
                turnToFragment(attenderFragment);
                break;
            // Only the normal product type answers this event, by broadcasting the four-split
            // video layout; other product types ignore it.
            case 209:
                switch (meetingModel.getProductType()) {
                    case PRODUCT_TYPE_NORMAL:
                        meetingModel.broadcastVideoLayout(RoomWndState.SplitStyle.SPLIT_STYLE_4);
                        break;
                    default:
                        break;
                }
                break;
            // Events 210, 211, 220 and 221 only broadcast a data layout, and 211 and 221 broadcast
            // the same one; the fragment switch is made later, when the layout reaches update.
            case 210:
                meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_WHITEBOARD);
                break;
            case 211:
                meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_SHARE_SCREEN);
                break;
            case 220:
                meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_MEDIA_SHARE);
                break;
            case 221:
                meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_SHARE_SCREEN);
                break;
            case 212:
                takePhotoForShare();
                break;
            case 213:
                quitRoomNormal();
                break;
            // onVideoFullScreen leaves the window normal while a pop is open, so closing the pop
            // restores the full-screen window if a full-screen video is still active.
            case 215:
                hidePopFragment();
                if (videoModel.hasVideoFullScreen()) {
                    UiHelper.setWindowFullScreen(getWindow());
                }
                if(chatFragment!=null){
                    chatFragment.dismissEmotionKeyboard();
                }
                break;
            // Closing the switch whiteboard pop shows the scrolling videos again, but only when
            // the content underneath is not a share fragment, since those keep the videos hidden.
            case 216:
                if (currentSharePopFragment == switchWhiteBoardFragment) {
                    if (currentFragment != shareFragment && currentFragment != mediaShareFragment && currentFragment != shareVncSendFragment) {
                        scrollVideoLayout.setVideoParamsWithHiddenState(false);
                        videoController.hideOrShowScrollVideos(false);
                    }
                }
                hideSharePopFragment();
                break;
            case 219:
                LogUtil.i(TAG, "ready to show exit dialog");
                getExitDialog().show();
                break;
            default:
                break;
        }

    }

    /**
     * Does nothing when no share pop is open; clearing the field lets back press fall through to
     * the next layer.
     */
    private void hideSharePopFragment() {
        if (currentSharePopFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentSharePopFragment);
            transaction.commitAllowingStateLoss();
            currentSharePopFragment = null;
        }
    }

    /**
     * Does nothing when no pop is open; clearing currentPopFragment is what allows turnToFragment
     * to show the next pop.
     */
    private void hidePopFragment() {
        if (currentPopFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentPopFragment);
            transaction.commit();
            currentPopFragment = null;
        }
    }

    /**
     * Moves the big video to the front of the scrolling strip and resets the strip layout for a
     * switch to whiteboard data. Called from update only when whiteboard data is active, so the
     * early return, which needs it inactive, is never taken on that path.
     */
    private void handleVideoWhenWhiteBoardDataActive() {
        boolean isActiveSetCurVideoToDefaultLayout = !isWhiteBoardDataActive() && (currentLayoutType == MeetingModel.LayoutType.STANDARD_LAYOUT
                || currentLayoutType == MeetingModel.LayoutType.CULTIVATE_LAYOUT);

        if (isActiveSetCurVideoToDefaultLayout) {
            return;
        }

        VideoScreenView bigVideoScreenView = videoController.getBigVideoScreenView();
        if (bigVideoScreenView != null) {
            scrollVideoLayout.addVideoAtFirstPosition(bigVideoScreenView);
        }

        scrollVideoLayout.resetLayoutStateOnLayoutChange();
    }

    /**
     * DATA_DEFAULT counts as whiteboard, so a meeting with no data selected still shows the
     * whiteboard fragment in data layouts.
     */
    private boolean isWhiteBoardDataActive() {
        MeetingModel.DataActive dataActive = meetingInfo.dataActive;
        return dataActive == MeetingModel.DataActive.DATA_WHITEBOARD ||
                dataActive == MeetingModel.DataActive.DATA_DEFAULT;
    }

    /**
     * Checks lastFragment rather than currentFragment because its caller runs while full-screen
     * video is current, so lastFragment is the content beneath it; an open switch whiteboard pop
     * also keeps the strip hidden.
     */
    private boolean isCurHideScrollVideosFragment() {
        return lastFragment == shareFragment || lastFragment == mediaShareFragment ||
                lastFragment == shareVncSendFragment ||
                currentSharePopFragment == switchWhiteBoardFragment;
    }

    /**
     * Picks one openable image; API 19 and later use the document picker, older versions use
     * GET_CONTENT. Request code 2 routes the result to the picked-image branch of
     * onActivityResult.
     */
    private void shareLocalPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= 19) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 2);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    //打开相机时返回的文件的uri
    Uri outputFileUri;

    /**
     * The camera is closed before the capture app starts and reopened in onActivityResult case 1,
     * or at once if no capture app is found.
     * The fixed file name means each capture overwrites the previous one.
     */
    private void takePhotoForShare() {
        CameraDeviceController.getInstance().closeCamera();
        File file = new File(SDUtils.getCacheDir(), "temp_photo.jpg");
        outputFileUri = Uri.fromFile(file);

        try {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intent, 1);
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            CameraDeviceController.getInstance().openLastCamera(this);
            ToastUtils.shortToast(this, R.string.uknowError);
        }
    }

    /**
     * Creates the dialog on first use and reuses that one instance; dismissAllDialogs relies on
     * this field to find it.
     */
    private ExitMeetingDialog getExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ExitMeetingDialog(this);
        }
        return exitDialog;
    }

    /**
     * Steps in order: stop VNC sending, mark the exit as normal, release video and quit the room,
     * set isQuitRoomCalled so onDestroy skips a second quit, clear the saved room node id, then
     * finish. On the restored-instance path the fragment, controller and model are null, so only
     * the flag, the exit mark and finish take effect.
     */
    private void quitRoomNormal() {
        LogUtil.i(TAG, "quitRoomNormal() 正常退出");
        if(shareVncSendFragment!=null){
            shareVncSendFragment.quitRoom();
        }
        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        releaseVideoAndQuitRoom();
        isQuitRoomCalled = true;

        if (meetingModel != null) {
            MeetingUtils.clearRoomNodeId(meetingModel.getMeetingId());
        }

        finishWithAnimation();
    }

    /**
     * Videos are removed before the controller is released, and both happen before the room is
     * left; each step is skipped when its object was never created.
     */
    private void releaseVideoAndQuitRoom() {
        if (videoController != null) {
            videoController.removeAllVideos();
            videoController.releaseObj();
        }
        if (meetingModel != null) {
            meetingModel.quitRoom();
        }
    }

    /**
     * The exit animation is set after finish so that it applies to this activity's closing
     * transition.
     */
    private void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    /**
     * Includes full-screen video, so back press from full screen is handled by the full-screen
     * branch before this check rather than by returning to lastFragment.
     */
    private boolean isMeetingFragment() {
        return currentFragment instanceof WhiteBoardFragment || currentFragment instanceof VideoFragment ||
                currentFragment instanceof ShareScreenFragment || currentFragment instanceof VideoFullScreenFragment
                || currentFragment instanceof MediaShareFragment || currentFragment instanceof ShareVncSendFragment;
    }

    /**
     * These three go to meeting_fragment_layout and are tracked as currentPopFragment.
     */
    private boolean isPopFragment(Fragment fragment) {
        return fragment instanceof ChatFragment || fragment instanceof UserFragment
                || fragment instanceof MoreFragment;
    }

    /**
     * These three go to share_pop_fragment_layout and are tracked as currentSharePopFragment.
     */
    private boolean isSharePopFragment(Fragment fragment) {
        return fragment instanceof SwitchWhiteBoardFragment || fragment instanceof MarkWhiteBoardFragment
                || fragment instanceof FileListFragment;
    }

    /**
     * Dismisses the exit dialog if it is showing, so its window is not left attached when the
     * activity is destroyed.
     */
    private void dismissAllDialogs() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    //会议布局信息变化时回调
    @Override
    public void update(Observable observable, Object data) {

        // The cast requires the observable to pass a MeetingInfo. The new layout picks the target
        // fragment. In standard or cultivate layouts, share screen, whiteboard or default, and
        // media share each map to a fragment, and any other data type returns early with only
        // meetingInfo updated. Video layout maps to videoFragment.
        meetingInfo = (MeetingInfo) data;
        BaseFragment toFragment = null;

        switch (meetingInfo.layoutType) {
            case STANDARD_LAYOUT:
            case CULTIVATE_LAYOUT:

                if (meetingInfo.dataActive == MeetingModel.DataActive.DATA_SHARE_SCREEN) {

                    toFragment = shareFragment;

                    // The size check guards the lookup of the active share bean; if the active
                    // index is out of range, the plain share fragment is kept.
                    if (ShareBeanManager.getBeans().size()>ShareBeanManager.getActiveIndex()) {
                        BaseShareBean shareBean = (BaseShareBean) ShareBeanManager.getBeans().get(ShareBeanManager.getActiveIndex());
                        // An active share bean with id -11111L selects the VNC send fragment in
                        // place of the normal share view.
                        if (shareBean.getId() == -11111L){
                            toFragment = shareVncSendFragment;
                        }
                    }
                    hideVideoWhenToShare();
                } else if (isWhiteBoardDataActive()) {
                    toFragment = boardFragment;
                    if (!meetingModel.isAudioMeeting()) {
                        boolean isActiveHandleVideoFragments = (currentFragment != toFragment &&
                                currentFragment != videoFullScreenFragment);// 白板或视频全屏时不处理

                        if (isActiveHandleVideoFragments) {
                            handleVideoWhenWhiteBoardDataActive();
                        }
                    }
                } else if (meetingInfo.dataActive == MeetingModel.DataActive.DATA_MEDIA_SHARE) {
                    toFragment = mediaShareFragment;
                    hideVideoWhenToShare();
                } else {
                    return;
                }

                break;
            case VIDEO_LAYOUT:
                toFragment = videoFragment;

                // Audio meetings never rearrange video views on a switch to video layout.
                if (!meetingModel.isAudioMeeting()) {
                    handleVideoIfCurNotVideoLayout();
                }

                break;
        }

        // Also handles the pieces shared by every branch: restoring videos when leaving a share
        // view, recording the layout type, switching, and the tool ball flags.
        handleFragmentAndBallWhenLayoutChanged(toFragment);

    }

    /**
     * Hides the strip, pauses every video except the full-screen one, hides the video fragment's
     * views and sets the strip's hidden state; handleFragmentAndBallWhenLayoutChanged reverses the
     * last two when the target leaves the share fragments.
     */
    private void hideVideoWhenToShare() {
        scrollVideoLayout.setAllStuffInvisible();
        videoController.pauseOrPlayVideosExcludeFullVideo(true);
        videoFragment.hideOrShowVideoView(true);
        scrollVideoLayout.setVideoParamsWithHiddenState(true);
    }

    /**
     * new Handler() binds to the calling thread's looper, which is the main thread here because
     * onCreate calls this method; the reset runs 700 ms after the views are set up.
     */
    private void firstEnterRefreshView() {
        // 延时重置一次布局信息
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                meetingModel.resetLayoutInfo();
            }
        }, 700);
    }

    private void handleFragmentAndBallWhenLayoutChanged(BaseFragment toFragment) {


        // Leaving any of the three share fragments for a non-share target shows the video views
        // and the strip again, undoing hideVideoWhenToShare.
        if ((currentFragment == shareFragment || currentFragment == mediaShareFragment
                || currentFragment == shareVncSendFragment)
                && (toFragment != shareFragment && toFragment != mediaShareFragment
                && toFragment != shareVncSendFragment)) {
            videoFragment.hideOrShowVideoView(false);
            scrollVideoLayout.setVideoParamsWithHiddenState(false);
        }

        // Assigned only after update has called handleVideoIfCurNotVideoLayout or
        // handleVideoWhenWhiteBoardDataActive, which is why those helpers compare against the
        // previous layout.
        currentLayoutType = meetingInfo.layoutType;
        // Switches only when a content fragment other than full-screen video is current.
        // Otherwise, or when the target is already shown, the target is stored as lastFragment, so
        // leaving full-screen video lands on the layout that arrived meanwhile.
        if (isNeedTurnToFragment() && currentFragment != toFragment) {
            turnToFragment(toFragment);
        } else {
            lastFragment = toFragment;
        }

        // Screen share and VNC share turn off the tool ball's share-screen mark and tell the
        // switch whiteboard pop it is over a share screen; every other target does the reverse.
        if (toFragment == shareFragment || toFragment == shareVncSendFragment) {
            whiteBoardToolBall.setShareScreenIsMark(false);
            switchWhiteBoardFragment.setIsShareScreenFragment(true);
        } else {
            whiteBoardToolBall.setShareScreenIsMark(true);
            switchWhiteBoardFragment.setIsShareScreenFragment(false);
        }

        // Any layout change closes an open share pop by posting event 216.
        EventBus.getDefault().post(new BaseDto(216));
    }


    /**
     * Same set as isMeetingFragment minus full-screen video, so layout updates never push the
     * full-screen view aside.
     */
    private boolean isNeedTurnToFragment() {
        return currentFragment instanceof WhiteBoardFragment || currentFragment instanceof VideoFragment
                || currentFragment instanceof ShareScreenFragment || currentFragment instanceof MediaShareFragment
                || currentFragment instanceof ShareVncSendFragment;
    }

    /**
     * True only when all six views found in initViews are non-null.
     */
    private boolean isContentViewReady() {
        return meetingRelativeLayout != null
                && bottomToolBar != null
                && scrollVideoLayout != null
                && topToolbar != null
                && localVideoLayout != null
                && whiteBoardToolBall != null;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The orientation listener is stopped in onPause and restarted here; on non-phones
        // screenSwitchHelper is null and nothing is started.
        connectStateView.onResume();
        if (screenSwitchHelper != null) {
            screenSwitchHelper.startScreenSwitchListener(orientationListener);
        }
    }

    @Override
    protected void onRestart() {

        // A local user disabled while the app was hidden makes the activity leave the meeting
        // instead of resuming it.
        boolean isLocalUserDisable = userModel.isLocalUserDisable();

        boolean isNormal = true;

        if (isLocalUserDisable) {
            LogUtil.e(TAG, "onStart localUser state is disable, quit room");
            isNormal = false;
            quitRoomNormal();
        } else {
            ReceiveDataRules.setAppForeground(true);
            // 返回会议且需要打开摄像头时，重新打开摄像头采集画面
            if (MeetingUtils.isNeedOpenCamera()) {
                CameraDeviceController.getInstance().openLastCamera(this);
            }
            /**
             * 返回会议 重新处理视频接收
             */
            if (ReceiveDataRules.isReceiveVideoEnable()) {
                ReceiveDataRules.notifyReceiveVideoTypeChanged(true);
            }

            // Landscape always uses a full-screen window, matching onConfigurationChanged, since
            // the window flags may have been reset while the activity was hidden.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                UiHelper.setWindowFullScreen(getWindow());
            }
        }

        super.onRestart();
        // The strip layout is refreshed only when the activity is staying, not after
        // quitRoomNormal has started finishing it.
        if (isNormal && scrollVideoLayout != null) {
            scrollVideoLayout.updateScrollVideosLayoutParamsOnRestart();
        }
    }

    @Override
    protected void onPause() {
        // Stops orientation callbacks while paused so setRequestedOrientation is not called on a
        // hidden activity.
        super.onPause();
        if (screenSwitchHelper != null) {
            screenSwitchHelper.stopScreenSwitchListener();
        }
    }

    @Override
    protected void onStop() {
        // Mirrors onRestart: the camera is released and video reception is notified as background
        // while the screen is hidden.
        super.onStop();
        //界面不可见时，关闭摄像头
        if (MeetingUtils.isNeedOpenCamera()) {
            CameraDeviceController.getInstance().closeCamera();
        }
        ReceiveDataRules.setAppForeground(false);
        /**
         * 返回桌面 重新处理视频接收
         */
        ReceiveDataRules.notifyReceiveVideoTypeChanged(false);
    }

    @Override
    protected void onDestroy() {
        // The steps are ordered so that callbacks and receivers are detached before the room and
        // video resources are released.
        GlobalData.setIsMeetingEnter(false);

        LogUtil.i(TAG, "mainActivity is onDestroy!!!");

        dismissAllDialogs();
        EventBus.getDefault().unregister(this);
        GlobalData.setRoomInfo(null);

        if (screenSwitchHelper != null) {
            screenSwitchHelper.stopScreenSwitchListener();
        }

        if (connectStateView != null) {
            connectStateView.onDestroy();
        }
        if (callReconnectModel != null) {
            callReconnectModel.onDestroy();
        }

        // Both receivers are registered together in initListeners, so one null check covers both.
        if (linkOrThirdEnterRoomReceiver != null) {
            unregisterReceiver(linkOrThirdEnterRoomReceiver);
            unregisterReceiver(networkReceiver);
        }

        if (userModel != null && userStateListener != null) {
            userModel.removeUserStateChangedListener(userStateListener);
        }

        if (toolbarController != null) {
            toolbarController.onDestroy();
        }

        // Clearing the init listener stops initMeetingCompleted from reaching a destroyed
        // activity.
        if (meetingModel != null) {
            meetingModel.setInitMeetingListener(null);
        }

        // Quits here only when quitRoomNormal has not already done so, for example when the system
        // destroys the activity without any exit event.
        if (!isQuitRoomCalled) {
            releaseVideoAndQuitRoom();
        }

        if (meetingManager != null) {
            meetingManager.releaseObj();
        }

        super.onDestroy();
    }



    /**
     * Does nothing when isNormal is false; otherwise the local user's audio is broadcast first,
     * then video.
     */
    private void autoBroadcastAv(boolean isNormal) {
        if (isNormal) {
            // 开启本地音视频,并广播
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            AudioModel.getInstance().broadcastAudio(localUser);
            VideoModel.getInstance().broadcastVideoByUser(localUser);
        }
    }

    /**
     * 监听主讲和视频状态变化
     */
    private class UserStateListener extends UserModel.SimpleUserStateChangedListener {

        /**
         * Audio meetings ignore speaker changes. Otherwise a finished speaker handover cancels any
         * full-screen video, and when the local user becomes speaker the layout of its type is
         * re-broadcast: whiteboard data for standard or cultivate layouts, four-split for video
         * layout.
         */
        @Override
        public void onUserMainSpeakerChanged(BaseUser baseUser) {

            if (meetingModel.isAudioMeeting()) {
                return;
            }

            // 主讲发生变化时，如果处于全屏状态，取消全屏
            VideoInfo videoInfo = videoModel.getFullScreenVideoInfo();
            if (videoInfo != null) {
                if (baseUser.isMainSpeakerDone()) {
                    VideoModel.getInstance().broadcastVideoFullScreen(videoInfo, false);
                }
            }

            // 新演讲者
            if (meetingInfo != null && baseUser.isLocalUser() && baseUser.isMainSpeakerDone()) {
                switch (meetingInfo.layoutType) {
                    case STANDARD_LAYOUT:
                    case CULTIVATE_LAYOUT:
                        meetingModel.broadcastWbLayout(MeetingModel.DataActive.DATA_WHITEBOARD);
                        break;
                    case VIDEO_LAYOUT:
                        meetingModel.broadcastVideoLayout(RoomWndState.SplitStyle.SPLIT_STYLE_4);
                        break;
                }
            }
        }

        /**
         * The strip stays in its hidden state while a full-screen video or any share fragment
         * covers it, and is shown otherwise.
         */
        @Override
        public void onUserVideoChanged(BaseUser baseUser) {
            boolean shouldMakeVideosBelow = VideoModel.getInstance().hasVideoFullScreen() || currentFragment == shareFragment ||
                    currentFragment == mediaShareFragment || currentFragment == shareVncSendFragment;

            scrollVideoLayout.setVideoParamsWithHiddenState(shouldMakeVideosBelow);
        }
    }

    /**
     * Initialized with the object and registered with videoController in initListeners; each
     * callback reads meetingInfo, which initValues has set before registration.
     */
    VideoController.VideoScreenChangeListener videoScreenChangeListener = new VideoController.VideoScreenChangeListener() {

        @Override
        public void onVideoScreenAdd(VideoScreenView view) {

            // In video layout the big view goes to the video fragment; every other view, or any
            // view in a data layout, is appended to the end of the scrolling strip.
            if (meetingInfo != null && view.isBigVideoView() &&
                    meetingInfo.layoutType == MeetingModel.LayoutType.VIDEO_LAYOUT) {
                videoFragment.setBigVideoScreenView(view);
            } else {
                if (scrollVideoLayout != null) {
                    scrollVideoLayout.addVideoAtLastPosition(view);
                }
            }
        }

        @Override
        public void onVideoScreenRemove(VideoScreenView videoScreenView) {

            if (scrollVideoLayout == null || videoScreenView == null) {
                return;
            }

            // The removed view is detached from whatever parent holds it, either the strip, the
            // video fragment or the full-screen fragment.
            UiHelper.removeViewFromParent(videoScreenView);

            // If this removal left the full-screen fragment empty, full screen is undone by hand.
            // The strip is shown again unless the content beneath hides videos, the full-screen
            // mark is cleared, the videos resume, and the activity returns to lastFragment.
            boolean isActiveHandleFullVideo = currentFragment == videoFullScreenFragment &&
                    videoFullScreenFragment.isFullVideoLayoutEmpty();

            if (isActiveHandleFullVideo) {
                if (!isCurHideScrollVideosFragment()) {
                    scrollVideoLayout.setVideoParamsWithHiddenState(false);
                }

                videoModel.clearVideoFullScreenMark();
                videoController.pauseOrPlayVideosExcludeFullVideo(false);
                scrollVideoLayout.setScrollViewVisibility(View.VISIBLE);
                videoFragment.hideOrShowVideoView(false);
                turnToFragment(lastFragment);
            }
        }

        @Override
        public void onVideoPositionChange(ArrayList<VideoScreenView> screenViews) {

            // Data layouts take the given order; video layout, or a null meetingInfo, takes the
            // controller's strip list and puts its big view back in the video fragment.
            if (meetingInfo != null && meetingInfo.layoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                scrollVideoLayout.updateVideoScreens(screenViews);
            } else {
                scrollVideoLayout.updateVideoScreens(videoController.getScrollVideoScreenViews());

                VideoScreenView bigVideoView = videoController.getBigVideoScreenView();
                if (bigVideoView != null) {
                    videoFragment.setBigVideoScreenView(bigVideoView);
                }
            }

            scrollVideoLayout.updateScrollVideosPauseState();
        }


        @Override
        public void onVideoRecStateChanged(boolean canRecVideo,
                                           ArrayList<VideoScreenView> screenViews) {
            // Same split as onVideoPositionChange, applied to the receive state; in video layout
            // the big view is updated through the video fragment.
            if (meetingInfo != null && meetingInfo.layoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                scrollVideoLayout.updateVideoViewWithReceiveState(canRecVideo, screenViews);
            } else {
                scrollVideoLayout.updateVideoViewWithReceiveState(canRecVideo,
                        videoController.getScrollVideoScreenViews());

                VideoScreenView bigVideoScreenView = videoController.getBigVideoScreenView();
                if (bigVideoScreenView != null) {
                    videoFragment.updateBigVideo(canRecVideo, bigVideoScreenView);
                }
            }
        }

        @Override
        public void onVideoFullScreen(VideoScreenView view) {
            VideoInfo videoInfo = view.getVideoInfo();
            if (videoInfo == null) {
                return;
            }

            // Entering full screen: no-op if already showing. Share pops are closed with event 216
            // and 218 is posted; the window goes full-screen only when no pop is open, and event
            // 215 does it on close otherwise.
            if (videoInfo.isFullScreen) {
                if (currentFragment == videoFullScreenFragment) {
                    return;
                }

                EventBus.getDefault().post(new BaseDto(216));
                EventBus.getDefault().post(new BaseDto(218));

                if (currentPopFragment == null) {
                    UiHelper.setWindowFullScreen(getWindow());
                }

                videoFragment.hideOrShowVideoView(true);
                // The view's hide flag is cleared before it is moved into the full-screen layout,
                // so it stays visible there while the strip is marked hidden.
                view.setHideFlag(false);
                videoFullScreenFragment.setFullVideoLayout(view);

                // 做logic处理
                scrollVideoLayout.setVideoParamsWithHiddenState(true);
                turnToFragment(videoFullScreenFragment);

                // Posted to run on a later pass of the main loop; it checks again that a
                // full-screen video still exists, since the full-screen state may have been
                // cancelled in the meantime.
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoModel.hasVideoFullScreen()) {
                            videoController.pauseOrPlayVideosExcludeFullVideo(true);
                            scrollVideoLayout.setScrollViewVisibility(View.INVISIBLE);
                        }
                    }
                });
            } else {
                // Leaving full screen: the window returns to normal only on a phone held in
                // portrait, because landscape and tablets stay full-screen.
                view.updateVideoZOrder();

                boolean isOrientationPortrait = ScreenUtils.isPhone() && ScreenUtils.isPortrait(MeetingActivity.this);
                if (isOrientationPortrait) {
                    UiHelper.setWindowNormal(getWindow());
                }

                if (meetingInfo != null && meetingInfo.layoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                    scrollVideoLayout.adjustScreenViews();
                }

                // If the content beneath is a share fragment, the view only goes back to the end
                // of the strip and the other videos stay hidden; otherwise the strip, the controls
                // and playback are restored for the current layout type.
                boolean isActiveDisplayVideos = lastFragment != shareFragment && lastFragment != mediaShareFragment
                        && lastFragment != shareVncSendFragment;

                if (isActiveDisplayVideos) {
                    videoController.setVideoHideFlagExcludeFullVideo(false);
                    scrollVideoLayout.setScrollViewVisibility(View.VISIBLE);
                    scrollVideoLayout.addVideoAtLastPosition(view);
                    scrollVideoLayout.setVideoParamsWithHiddenState(false);

                    if (meetingInfo != null && meetingInfo.layoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
                        scrollVideoLayout.setToolAndButtonStatusInDataLayout();
                    } else {
                        scrollVideoLayout.setToolAndButtonStatusInVideoLayout();
                    }

                    videoController.pauseOrPlayVideosExcludeFullVideo(false);
                    videoFragment.hideOrShowVideoView(false);
                } else {
                    scrollVideoLayout.addVideoAtLastPosition(view);
                }

                // 切换界面
                if (lastFragment != videoFullScreenFragment) {
                    turnToFragment(lastFragment);
                }
            }
        }

    };

    /**
     * The share-screen mark is off only for screen share and VNC share, and the media mark is off
     * only for media share. The ball is shown and centred on the four data content fragments and
     * hidden otherwise. Example: media share sets the share mark true, the media mark false, and
     * the ball visible.
     */
    private void handleLogicAfterSwitchFragment() {

        if (currentFragment != shareFragment && currentFragment != shareVncSendFragment) {
            whiteBoardToolBall.setShareScreenIsMark(true);
        } else {
            whiteBoardToolBall.setShareScreenIsMark(false);
        }

        boolean isActiveFileShare = currentFragment == mediaShareFragment;
        whiteBoardToolBall.setMediaShareIsMark(!isActiveFileShare);

        if (currentFragment == shareFragment || currentFragment == boardFragment ||
                currentFragment == mediaShareFragment || currentFragment == shareVncSendFragment) {

            whiteBoardToolBall.setVisibility(View.VISIBLE);
            whiteBoardToolBall.setVerticalCenter();
        } else {
            whiteBoardToolBall.setVisibility(View.GONE);
        }
    }

    /**
     * currentLayoutType still holds the previous layout here, so the four-screen rearrangement
     * runs only on a change into video layout. Example: after STANDARD then VIDEO it runs; a
     * second VIDEO update finds VIDEO stored and skips it.
     */
    private void handleVideoIfCurNotVideoLayout() {
        if (currentLayoutType != MeetingModel.LayoutType.VIDEO_LAYOUT) {
            // 本地模拟成四分屏，所有视频放在右侧
            videoController.adjustVideoLayoutFourScreens();
            scrollVideoLayout.expendScrollVideoOnVideoLayoutAndNotify();

            // While a video is full-screen, the other videos stay paused and the big view is not
            // re-attached; leaving full screen restores them.
            if (!videoModel.hasVideoFullScreen()) {
                videoController.pauseOrPlayVideosExcludeFullVideo(false);
                videoFragment.hideOrShowVideoView(false);
                VideoScreenView videoScreenView = videoController.getBigVideoScreenView();
                if (videoScreenView != null) {
                    videoFragment.setBigVideoScreenView(videoScreenView);
                }
            }
        }
    }

    private boolean isCurFullScreenFragment() {
        return currentFragment == videoFullScreenFragment;
    }

    /**
     * A matching stored meeting id marks the config valid; otherwise the new id is stored and
     * marked invalid. The section is saved in both cases.
     */
    private void saveRoomIDToSharePreference() {
        String sectionName = "android_video_config";
        ConfigEntity configEntity = ConfigService.loadConfig(sectionName, this);
        if (configEntity.roomID == meetingModel.getMeetingId()) {
            configEntity.isConfigValid = true;
        } else {
            configEntity.roomID = meetingModel.getMeetingId();
            configEntity.isConfigValid = false;
        }
        ConfigService.saveConfig(sectionName, this);
    }


    private void saveLoginParam() {
        WriteLoginParamUtils.saveMeetingAndLocalUserInfo(userModel.getLocalUser(), meetingModel.getMeetingId(), meetingModel.getMeetingName());
        // A missing extra defaults to 0, which writes the normal-exit flag as false; any non-zero
        // login type writes it as true. quitRoomNormal writes true again on an ordinary exit.
        int roomLoginType = getIntent().getIntExtra("roomLoginType", 0);
        LogUtil.i(TAG, "roomLoginType = " + roomLoginType);
        if (roomLoginType == 0) {
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(false);
        } else {
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        }
    }




    /**
     * Phone-only callback that applies the sensed orientation and restarts the camera.
     */
    private class ScreenOrientationListener implements ScreenSwitchHelper.OrientationListener {

        @Override
        public void onOrientationChanged(int orientation) {
            // Nothing is done if the orientation is already the requested one, so repeated sensor
            // reports do not restart the camera.
            if (ScreenUtils.isPhone() && orientation != getRequestedOrientation()) {
                try {
                    setRequestedOrientation(orientation);
                } catch (Exception e) {
                    LogUtil.e(TAG, "setRequestedOrientation fail, " + "Orientation = " + orientation);
                }
                // When the meeting needs the camera, it is closed and reopened after each
                // orientation change.
                if (MeetingUtils.isNeedOpenCamera()) {
                    CameraDeviceController.getInstance().closeCamera();
                    CameraDeviceController.getInstance().openLastCamera(MeetingActivity.this);
                }
            }
        }
    }

    //接收来自link或三方的加入其它房间的信息
    private class LinkOrThirdEnterRoomReceiver extends BroadcastReceiver {
        /**
         * The intent filter already limits delivery to this action, and the check repeats it; on
         * receipt the current meeting is left through quitRoomNormal.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BROADCAST_INTENT_ENTER_MEETING")) {
                LogUtil.i(TAG, "receive the link start meeting, so quit out the old meeting");
                quitRoomNormal();
            }
        }
    }
}
