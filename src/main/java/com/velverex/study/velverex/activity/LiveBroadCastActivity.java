/*
 * Runs the screen for one live course: it plays the live stream or its recording in a video
 * player, lets the course owner push camera video instead, and shows tabs for details, replays and
 * comments. initParam reads the video id and cover image from the launching intent. initData then
 * asks the view model for course data, builds the tabs and configures the player.
 * initViewObservable hands this activity to callback objects, and its non-private methods are what
 * those objects can drive. Two Handlers run separate polls, one for speak messages and one for
 * live status, and onDestroy cancels both and tears down the pusher.
 */
package com.velverex.study.velverex.activity;

import android.Manifest;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cc.ibooker.zcountdownviewlib.CountDownView;

import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.umeng.commonsdk.statistics.common.HelperUtils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.LiveBroadCastViewModel;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.fragment.LiveCommentFragment;
import com.velverex.study.velverex.fragment.LiveDetailFragment;
import com.velverex.study.velverex.fragment.LiveRecordFragment;
import com.velverex.study.velverex.utils.PermissionUtils;
import com.velverex.study.velverex.weight.popwindow.CommentPopup;
import com.velverex.study.velverex.weight.popwindow.ListPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ConvertUtils;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import unnamed.LiveBroadCastBinding;
import unnamed.LivePagerAdapter;
import unnamed.SettingItem;

public class LiveBroadCastActivity extends BaseActivity<LiveBroadCastBinding, LiveBroadCastViewModel> {

    //视频ID
    int videoId;
    //前台视频图片地址
    String imageUrl;
    OrientationUtils orientationUtils;
    /**
     * Read by onConfigurationChanged together with isPause; only the playing-and-not-paused case
     * forwards rotation to the player.
     */
    boolean isPlay;
    ListPopup listPopup;
    CommentPopup popComment;

    //------------直播相关
    boolean hasPermission = false;
    boolean hasShowedCountdown = false;
    AlivcLivePushConfig mAlivcLivePushConfig;
    AlivcLivePusher mAlivcLivePusher;
    boolean isVideoPolling = false;

    List<BaseFragment> fragments = new ArrayList<>();
    //评论
    LiveCommentFragment liveCommentFragment = new LiveCommentFragment();
    //详情
    LiveDetailFragment liveDetailFragment = new LiveDetailFragment();
    //教师介绍
    boolean showTeacherFragment = false;
    //直播回看
    LiveRecordFragment liveRecordFragment = new LiveRecordFragment();

    /**
     * Delay in milliseconds before the speak poll task first runs, here one second.
     */
    static int period = 1000;
    private Runnable runnable;
    private Runnable runnableVideo;
    Handler handler = new Handler();
    Handler handlerVideo = new Handler();

    /**
     * Set in onPause and cleared in onResume so rotation is ignored while the activity is in the
     * background.
     */
    private boolean isPause;
    private boolean isFirstPlay = true;
    // 直播状态
    boolean isFirstLiveStatus = true;

    /**
     * Filled from the pusher right after it is set up in initAlive.
     */
    private boolean isPushing = false;

    /*
    权限申请列表
     */
    private final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Request code passed with the permission request; the result callback is registered with the
     * same permission array.
     */
    int requestCode = 111;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_live_broad_cast;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Missing extras leave videoId at 0 and imageUrl null; the null image is then handed to
        // Glide for the thumbnail.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoId = bundle.getInt("videoId");
            imageUrl = bundle.getString("imageUrl");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The favorite check needs a logged-in user; course details and the rating summary are
        // requested for everyone.
        if (AppConfig.currentUser != null) {
            viewModel.favoriteExist(videoId);
        }
        //视频详情
        viewModel.getCourseModule(videoId);
        //评价总计
        viewModel.evaluateSummary(videoId);

        //----评论相关
        liveRecordFragment.setVideoId(videoId);
        liveCommentFragment.setVideoId(videoId);
        liveCommentFragment.setModuleId(1);

        // Clearing first keeps the list at exactly three pages if initData runs again.
        fragments.clear();
        fragments.add(liveDetailFragment);
        fragments.add(liveRecordFragment);
        fragments.add(liveCommentFragment);
        binding.viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager(), fragments));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With the flag false, which is its starting value, the three tabs are labelled details,
        // replay and rating in the same order the fragments were added.
        if (showTeacherFragment) {
            binding.tabLayout.getTabAt(0).setText("详情");
            binding.tabLayout.getTabAt(1).setText("教师介绍");
            binding.tabLayout.getTabAt(2).setText("直播回看");
            binding.tabLayout.getTabAt(3).setText("评价");
        } else {
            binding.tabLayout.getTabAt(0).setText("详情");
            binding.tabLayout.getTabAt(1).setText("直播回看");
            binding.tabLayout.getTabAt(2).setText("评价");
        }

        binding.tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // A limit equal to the page count keeps every fragment alive when the user switches tabs,
        // so comment and replay state is not rebuilt.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        // Runs last because it needs imageUrl, which initParam set earlier.
        initVideoPlay();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Marks the player as live before any status arrives; switchPlay later turns this on or
        // off for live or recorded playback.
        if (binding.videoPlayer != null) {
            binding.videoPlayer.setAlive(true);
        }
        viewModel.price.addOnPropertyChangedCallback(new LiveBroadCastReplayCallback(this));

        viewModel.isEnrolled.addOnPropertyChangedCallback(new LiveBroadCastDetailCallback(this));

        viewModel.isFavorite.addOnPropertyChangedCallback(new LiveBroadCastCollectCallback(this));

        viewModel.evaluateSummary.addOnPropertyChangedCallback(new LiveBroadCastCommentCountCallback(this));

        //监听评论是否存在的回调
        viewModel.isExist.addOnPropertyChangedCallback(new LiveBroadCastPopCommentCallback(this));

        //直播状态回调
        viewModel.liveStatus.addOnPropertyChangedCallback(new LiveBroadCastStatusCallback(this));

        //开始直播按钮回调
        viewModel.isLoading.addOnPropertyChangedCallback(new SpeakButtonObserver(this));

        viewModel.playState.addOnPropertyChangedCallback(new LiveStatusChangedCallback(this));

        binding.videoPlayer.setVideoAllCallBack(new LivePlayerCallback(this));
        // The speak button opens the popup; onResume hides it for guests, so showSpeakPopup is
        // only reached with a current user.
        findViewById(R.id.tv_speak).setOnClickListener(v -> showSpeakPopup());

    }

    /**
     * Builds a signed push URL. offset is read as milliseconds and added to the current time, then
     * the sum is cut to whole seconds. The string signed is "path-time-0-0-key": path is getUri of
     * the push URL, key is mPrivacyKey. Its MD5 is added as "?auth_key=time-0-0-md5". Example:
     * with the clock at 10,000 ms and offset "2000", time is 12, so the signed string is
     * "path-12-0-0-key". An empty offset or empty key returns the bare push URL. A non-numeric
     * offset throws NumberFormatException from Integer.valueOf.
     */
    final String getAuthString(String offset) {
        if (offset.isEmpty() || mPrivacyKey.isEmpty()) {
            mTempUrl = mPushUrl;
        } else {
            long time = System.currentTimeMillis() + Integer.valueOf(offset);
            time = time / 1000;
            String rtmpUrl = String.format(mMd5String, getUri(mPushUrl), time, 0, 0, mPrivacyKey);
            String authStr = HelperUtils.getMD5(rtmpUrl);
            String auth = String.format(mAuthString, time, 0, 0, authStr);
            mTempUrl = mPushUrl + auth;
        }
        return mTempUrl;
    }

    /**
     * Makes the request, then registers a callback for the result; the callback gets this
     * activity, so what happens after the grant is up to it.
     */
    private void getPermission() {
        //权限判断，并申请权限。
        PermissionUtils.checkAndRequestMorePermissions(this, permissionManifest, requestCode);

        //申请权限的回调
        PermissionUtils.onRequestMorePermissionsResult(this, permissionManifest, new LiveBroadcastPermissionCallback(this));
    }

    private String getUri(String url) {
        String uriString = url.substring(7);
        if (uriString == null || uriString.isEmpty()) {
            return "";
        } else {
            return uriString.substring(uriString.indexOf("/"));
        }
    }

    /**
     * Builds the pusher only when every permission is already granted; otherwise it starts the
     * permission flow and leaves mAlivcLivePusher unset. Within the try, the pusher is initialized
     * and then given its four listeners. An exception stops the remaining steps and is only
     * logged.
     */
    final void initAlive() {
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(permissionManifest)) {
            // Pass-through resolution, fluency-first quality and aspect-fit preview are fixed
            // here; each call to this method builds a new config and pusher.
            mAlivcLivePushConfig = new AlivcLivePushConfig();
            mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_PASS_THROUGH);
            mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);
            mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
            mAlivcLivePusher = new AlivcLivePusher();
            try {
                mAlivcLivePusher.init(getApplicationContext(), mAlivcLivePushConfig);
                mAlivcLivePusher.setLivePushInfoListener(mPushInfoListener);
                mAlivcLivePusher.setLivePushErrorListener(mPushErrorListener);
                mAlivcLivePusher.setLivePushNetworkListener(mPushNetworkListener);
                mAlivcLivePusher.setLivePushBGMListener(mPushBGMListener);
                isPushing = mAlivcLivePusher.isPushing();

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            getPermission();
        }
    }

    //------------- 直播相关
    private String mPushUrl = "";
    /**
     * Format for the query string added by getAuthString: expiry seconds, two zero fields, then
     * the MD5 digest.
     */
    private String mAuthString = "?auth_key=%1$d-%2$d-%3$d-%4$s";
    /**
     * Format of the string that gets hashed: path, expiry seconds, two zero fields, then the
     * private key.
     */
    private String mMd5String = "%1$s-%2$d-%3$d-%4$d-%5$s";
    private String mTempUrl = null;
    String mAuthTime = "";
    private String mPrivacyKey = "";

    /**
     * Listeners are built when the field initializers run and attached to the pusher in initAlive;
     * onDestroy sets them back to null on the pusher.
     */
    AlivcLivePushInfoListener mPushInfoListener = new LiveBroadcastInfoListener(this);
    AlivcLivePushErrorListener mPushErrorListener = new LiveBroadcastErrorListener(this);
    AlivcLivePushNetworkListener mPushNetworkListener = new LiveBroadcastNetworkListener(this);
    private AlivcLivePushBGMListener mPushBGMListener = new LiveBroadcastBgmListener(this);
    /**
     * Set by switchPlay; while true, setLivingStatus keeps both live overlays hidden whatever the
     * play state is.
     */
    public boolean isRecord = false;

    private void initVideoPlay() {
        LogUtils.w("------initVideoPlay");
        List<SettingItem> arrayList = new ArrayList();
        // Sets one player option before the player manager is picked, so the option list is in
        // place for the players built after it.
        arrayList.add(new SettingItem(4, "packet-buffering", 0));
        GSYVideoManager.instance().setOptionModelList(arrayList);
        //EXO模式
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        ImageView imageView = new ImageView(this);
        // The thumbnail is loaded into a standalone ImageView that the builder then hands to the
        // player as its cover.
        Glide.with(this).load(imageUrl).into(imageView);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        // Kept in a field because onConfigurationChanged, onBackPressed and onDestroy all need the
        // same instance.
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new LiveBroadCastPlayerCallback(this))
                .setLockClickListener(new LiveBroadCastLockListener(this))
                .build(binding.videoPlayer);
        // A custom listener replaces the default fullscreen handling; it is given this activity.
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new LiveBroadCastFullscreenClickListener(this));
    }

    /**
     * Toggles the two live overlays from viewModel.playState: state 1 shows the live tip, state 3
     * with tag false shows the status panel. Each view changes only when its visibility actually
     * differs. Showing the status panel also leaves window fullscreen, so the panel is visible.
     * startVideoPolling passes true only once the end time has passed, which forces the status
     * panel hidden.
     */
    private void setLivingStatus(boolean tag) {
        if (isRecord) {
            binding.liveStatusView.setVisibility(View.GONE);
            binding.livingTip.setVisibility(View.GONE);
            return;
        }
        if (viewModel == null) {
            return;
        }
        if (viewModel.playState.get() == 1) {
            if (binding.livingTip.getVisibility() != View.VISIBLE) {
                //直播提示
                binding.livingTip.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.livingTip.getVisibility() != View.GONE) {
                binding.livingTip.setVisibility(View.GONE);
            }
        }

        if (viewModel.playState.get() == 3 && !tag) {
            if (binding.liveStatusView.getVisibility() != View.VISIBLE) {
                binding.liveStatusView.setVisibility(View.VISIBLE);
                if (GSYVideoManager.backFromWindowFull(this)) {
                    binding.videoPlayer.onBackFullscreen();
                }
            }
        } else {
            if (binding.liveStatusView.getVisibility() != View.GONE) {
                binding.liveStatusView.setVisibility(View.GONE);
            }
        }
    }

    final void startCountDownView() {
        LogUtils.w("-----开始倒计时");
        if (viewModel.videoDetails.getIsCountDown() == 0) {
            LogUtils.w("-----不显示倒计时");
            binding.countDownLayout.setVisibility(View.GONE);
        } else {
            LogUtils.w("-----显示倒计时");
            // Calendar.getTime().getTime() is epoch milliseconds, so the locale does not change
            // this value.
            Long nowDate = Calendar.getInstance(Locale.CHINA).getTime().getTime();
            // Whole seconds left until the start time. Example: start 90,500 ms away gives 90. A
            // start two hours away gives 7200, which is over 3600, so the countdown layout is not
            // changed at all.
            int countDown = (int) ((viewModel.videoDetails.getStartTime().getTime() - nowDate) / 1000);
            if (countDown > 0 && countDown <= 3600) {
                // Converts a dimension resource to the plain int the countdown view takes; one
                // value is used for all paddings and margins below.
                int padding = ConvertUtils.px2sp(getResources().getDimension(R.dimen.dp_4));
                binding.countDownView.setCountTime(countDown)//设置剩余时间
                        .setTimeTvSize(ConvertUtils.px2sp(getResources().getDimension(R.dimen.sp_10)))//设置时，分，秒的字体大小
                        .setColonTvSize(ConvertUtils.px2sp(getResources().getDimension(R.dimen.sp_10)))//设置时，分，秒之间colon(冒号)的字体大小
                        .setTimeTvBackgroundRes(R.mipmap.frame1)//设置时，分，秒的背景
                        .setTimeTvGravity((CountDownView.CountDownViewGravity.GRAVITY_CENTER))//设置时，分，秒的时间文字的gravity属性
                        .setColonTvTextColorHex("#FFFFFF") //设置时，分，秒之间的colon(冒号)的文字颜色
                        .setTimeTvTextColorHex("#FFFFFF")//设置时，分，秒的文字颜色
                        .setHourTvPadding(padding, padding, padding, padding)//设置时的内间距
                        .setMinuteTvPadding(padding, padding, padding, padding)//设置分的内间距
                        .setSecondTvPadding(padding, padding, padding, padding)//设置秒的内间距
                        .setHourColonTvMargins(padding, padding, padding, padding)//设置时后面的冒号的外间距
                        .setMinuteColonTvMargins(padding, padding, padding, padding)//设置分后面冒号的外间距
                        .startCountDown()//启动倒计时任务
                        .setCountDownEndListener(() -> {
                            //当倒计时结束时的回调监听
                            binding.countDownLayout.setVisibility(View.GONE);
                            // When the countdown ends the view model is asked for the current live
                            // status instead of waiting for the next timed poll.
                            if (viewModel != null) {
                                viewModel.getLiveStatusNow(videoId);
                            }
                        });
                binding.countDownLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    //发言：为当前用户建弹窗，交给viewModel，开启发言轮询
    final void showSpeakPopup() {
        // The popup is built only once; later calls just show it again. The view model gets the
        // same popup, and the speak poll starts only with that first build.
        if (listPopup == null) {
            // The user id string is parsed as an int for the popup, so this needs a logged-in user
            // with a numeric id.
            listPopup = new ListPopup(this, Integer.parseInt(AppConfig.currentUser.getId()));
            listPopup.getBtnSpeak().setOnClickListener(v -> viewModel.AddProduct_speakInfo(videoId, listPopup.getEtSpeakStr()));
            viewModel.setBuilder(listPopup);
            startPolling();
        }
        listPopup.showPopupWindow();
    }

    /**
     * Posts the speak poll task once after period; any repeat is up to the task. Each call
     * replaces the stored runnable, and stopPolling only removes the one stored last.
     */
    final void startPolling() {
        LogUtils.w("开启发言轮询");
        //设置定时器
        runnable = new LiveBroadCastDetailPollTask(this);
        //开始执行
        handler.postDelayed(runnable, period);
    }

    //播放状态询问
    static int period1 = 30000;//30秒
    /**
     * Status poll intervals in milliseconds, used by startVideoPolling before the broadcast
     * starts.
     */
    static int period2 = 20000;//20秒
    static int period3 = 10000;//10秒
    /**
     * Stores the runnable so stopPollingVideo can cancel it; t is both the first delay and a value
     * handed to the task.
     */
    private void startPollingVideo(int t) {
        runnableVideo = new LiveBroadCastStatusPollTask(this, t);
        handlerVideo.postDelayed(runnableVideo, t);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.w("------onConfigurationChanged");
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            // Lets the player switch to fullscreen on rotation, but only while a video plays and
            // the activity is in the foreground.
            binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Restores portrait first. If the player was in window fullscreen, leaving it is the
            // whole back action and the activity stays open.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses before super.onPause and sets the flag after, so rotation events that arrive
        // during pause are ignored.
        binding.videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.getCurrentPlayer().onVideoResume();
        isPause = false;
        // Login can change while the activity is paused, so speak visibility is checked again each
        // time the screen comes back.
        findViewById(R.id.tv_speak).setVisibility(AppConfig.currentUser != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops the push, then the preview. It then resets the button to "开始上课" and clears the view
     * model's playing flag. If either stop throws, the later steps in the block are skipped and
     * the error is only logged. With no pusher this does nothing.
     */
    public void stopPush() {
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
                mAlivcLivePusher.stopPreview();
                viewModel.isPlaying = false;
                binding.pushButton.setText("开始上课");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * isRecord true switches to replay. Overlays are hidden and playState becomes -1, and an owner
     * who is pushing has the push stopped and the player shown again. The recording plays only if
     * the status says isPlay 1 or its text is "已结束"; otherwise that text is shown as a toast.
     * isRecord false re-enables live mode and plays only when playState is neither 0 nor 3 and the
     * status says isPlay 1.
     */
    public void switchPlay(String mPlayUrl, boolean isRecord) {
        this.isRecord = isRecord;
        LogUtils.w("------switchPlay");
        if (isRecord) {
            binding.liveStatusView.setVisibility(View.GONE);
            binding.livingTip.setVisibility(View.GONE);
            viewModel.playState.set(-1);

            binding.videoPlayer.setAlive(false);
            // Needs a status with a push link whose owner flag is 1; other users keep the player
            // and never touch the pusher.
            if (viewModel != null && viewModel.liveStatus != null && viewModel.liveStatus.get() != null && viewModel.liveStatus.get().getPushLink() != null && viewModel.liveStatus.get().getIsOwner() == 1) {
                //是主播则停止推流
                if (viewModel.isPlaying) {
                    stopPush();
                }
                binding.videoPlayer.setVisibility(View.VISIBLE);
                // Swaps back from the camera surface to the player, the reverse of beginPush.
                binding.pushSurfaceView.setVisibility(View.GONE);
            }

            //在这里去判断是否已经开始播放直播回放。
            if (viewModel != null && viewModel.liveStatus != null && viewModel.liveStatus.get() != null) {
                if (viewModel.liveStatus.get().getIsPlay() == 1 || viewModel.liveStatus.get().getText().equals("已结束")) {
                    LogUtils.w("------------重新播放");
                    binding.videoPlayer.setUp(mPlayUrl, false, "");
                    binding.videoPlayer.startPlayLogic();
                } else {
                    ToastUtils.showLong(viewModel.liveStatus.get().getText());
                }
            }
        } else {
            binding.videoPlayer.setAlive(true);
            //进入直播页面
            if (viewModel.playState.get() != 0 && viewModel.playState.get() != 3) {
                // The outer check reads playState before viewModel is tested for null here, so
                // these checks guard the status object only.
                if (viewModel != null && viewModel.liveStatus != null && viewModel.liveStatus.get() != null && viewModel.liveStatus.get().getIsPlay() == 1) {
                    viewModel.videoDetails.getCourseType();
                    LogUtils.w("------------重新播放");
                    binding.videoPlayer.setUp(mPlayUrl, false, "");
                    binding.videoPlayer.startPlayLogic();
                }
            }
        }
    }

    /*
    主播开始推流
     */
    public void beginPush() {
        // Hides and pauses the player before the camera surface takes its place, so playback sound
        // does not overlap the broadcast.
        if (binding.videoPlayer.getVisibility() == View.VISIBLE) {
            binding.videoPlayer.setVisibility(View.GONE);
            if (binding.videoPlayer.isInPlayingState()) {
                binding.videoPlayer.onVideoPause();
            }
            binding.pushSurfaceView.setVisibility(View.VISIBLE);
        }
        //完整流路径
        String mPushUrl = new String(EncryptUtils.decryptBase64AES(viewModel.liveStatus.get().getPushLink().getBytes(), "YOUR_16_BYTE_KEY".getBytes(), "AES/ECB/NoPadding", null)).trim();
        this.mPushUrl = mPushUrl;
        try {
            //开始推流
            mAlivcLivePusher.startPreview(binding.pushSurfaceView);
            mAlivcLivePusher.startPush(this.mPushUrl);
            if (viewModel != null) {
                viewModel.isPlaying = true;
                binding.pushButton.setText("停止上课");
            }
        } catch (Exception e) {
            // Matches the exact NullPointerException text for a missing pusher and shows a camera
            // and microphone permission hint; any other error is only logged.
            if (e.getMessage() != null && e.getMessage().equals("Attempt to invoke virtual method 'void com.alivc.live.pusher.AlivcLivePusher.startPreview(android.view.SurfaceView)' on a null object reference")) {
                ToastUtils.showLong("请开启摄像头权限和录音权限");
            }
            e.printStackTrace();
        }
    }
    int maxId = 0;

    @Override
    protected void onDestroy() {
        // Teardown runs in order: both polls are cancelled, then the countdown and player stop,
        // then the pusher is shut down.
        super.onDestroy();
        stopPolling();
        stopPollingVideo();
        if (binding.countDownView != null) binding.countDownView.stopCountDown();
        if (binding.videoPlayer != null) binding.videoPlayer.getCurrentPlayer().release();
        if (orientationUtils != null) orientationUtils.releaseListener();
        if (mAlivcLivePusher != null) {
            // Push and preview are stopped in separate try blocks so a failure in one still lets
            // the other run and destroy be reached.
            try {
                mAlivcLivePusher.stopPush();
            } catch (Exception e) {
            }
            try {
                mAlivcLivePusher.stopPreview();
            } catch (Exception e) {
            }
            mAlivcLivePusher.destroy();
            mAlivcLivePusher.setLivePushInfoListener(null);
            mAlivcLivePusher.setLivePushErrorListener(null);
            mAlivcLivePusher.setLivePushNetworkListener(null);
            mAlivcLivePusher.setLivePushBGMListener(null);
            // Dropping the reference makes the null checks in stopPush and here skip the pusher
            // afterwards.
            mAlivcLivePusher = null;
        }
    }

    /**
     * Removes only the last stored speak runnable; it is safe to call before any poll started.
     */
    final void stopPolling() {
        if (handler != null && runnable != null) {
            //结束定时器
            handler.removeCallbacks(runnable);
            LogUtils.w("结束发言轮询");
        }
    }

    private void stopPollingVideo() {
        if (handlerVideo != null && runnableVideo != null) {
            handlerVideo.removeCallbacks(runnableVideo);
        }
    }

    /**
     * Cancels any pending status poll, then picks the next interval from how far away the start
     * and end times are. Start times are checked first, end times only once the start has passed.
     * Example: start 25 minutes away gives 1,500,000 ms, over 1,200,000 but not over 2,400,000, so
     * the poll runs every 20 s. After the start, with the end 90 minutes away, 5,400,000 is over
     * 3,600,000, giving a 20 s poll and live overlays. Without both times nothing is scheduled.
     */
    final void startVideoPolling() {
        stopPollingVideo();

        Long nowDate = Calendar.getInstance(Locale.CHINA).getTime().getTime();
        if (viewModel.videoDetails.getStartTime() != null && viewModel.videoDetails.getEndTime() != null) {
            // 2,400,000 ms is 40 minutes; 1,200,000 ms below is 20 minutes.
            if (viewModel.videoDetails.getStartTime().getTime() - nowDate > 2400000) {
                //直播开始前40分钟以上
                startPollingVideo(period1);
                LogUtils.w("------现在是开始直播的40分钟之前");
            } else if (viewModel.videoDetails.getStartTime().getTime() - nowDate > 1200000) {
                //直播开始前20-40分钟
                startPollingVideo(period2);
                LogUtils.w("------现在是开始直播的20分钟-40分钟之前。");
            } else if (viewModel.videoDetails.getStartTime().getTime() > nowDate) {
                //直播开始前20分钟内
                startPollingVideo(period3);
                LogUtils.w("------现在是直播开始前20分钟。");
            } else if (viewModel.videoDetails.getEndTime().getTime() - nowDate > 10800000) {
                setLivingStatus(false);
                //10秒
                startPollingVideo(10000);
                LogUtils.w("------直播结束前3小时");
            } else if (viewModel.videoDetails.getEndTime().getTime() - nowDate > 7200000) {
                setLivingStatus(false);
                //30秒
                startPollingVideo(30000);
                LogUtils.w("------直播结束前2-3小时");
            } else if (viewModel.videoDetails.getEndTime().getTime() - nowDate > 3600000) {
                setLivingStatus(false);
                //20秒
                startPollingVideo(20000);
                LogUtils.w("------直播结束前1-2小时");
            } else if (viewModel.videoDetails.getEndTime().getTime() - nowDate > 1800000) {
                setLivingStatus(false);
                //15秒
                startPollingVideo(15000);
                LogUtils.w("------直播结束前30-60分钟");
            } else if (viewModel.videoDetails.getEndTime().getTime() > nowDate) {
                //60秒轮询一次。
                startPollingVideo(60000);
                setLivingStatus(false);
                LogUtils.w("------直播结束前30分钟");
            } else {
                //结束状态
                setLivingStatus(true);
                stopPollingVideo();
                LogUtils.w("------直播结束了");
            }
        }
    }
}
