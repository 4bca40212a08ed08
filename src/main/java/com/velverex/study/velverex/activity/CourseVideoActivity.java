/*
 * Shows a course video page. initData reads videoId and imageUrl, then asks the view model for the
 * favorite state (only when a user is logged in), the course modules and the evaluation summary.
 * It also builds a four-tab pager and configures the GSY player. initViewObservable registers the
 * activity with Aria and attaches callbacks, each holding this activity, to view-model fields. The
 * lifecycle methods pause, resume and release the player, with isPlay and isPause gating these
 * steps. startDownLoad saves files under AppConfig.resourceDir, and switchPlay starts a stream
 * when the live status allows it.
 */
package com.velverex.study.velverex.activity;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CourseVideoViewModel;
import com.velverex.study.velverex.entity.LiveStatusBean;
import com.velverex.study.velverex.fragment.CatalogFragment;
import com.velverex.study.velverex.fragment.CourseDataFragment;
import com.velverex.study.velverex.fragment.CourseDetailFragment;
import com.velverex.study.velverex.fragment.LiveCommentFragment;
import com.velverex.study.velverex.weight.popwindow.CommentPopup;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.ActivityCourseVideoBinding;
import unnamed.LivePagerAdapter;
import unnamed.MethodTags;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class CourseVideoActivity extends BaseActivity<ActivityCourseVideoBinding,CourseVideoViewModel> {

    OrientationUtils orientationUtils;
    /**
     * isPlay gates forwarding in onConfigurationChanged and the player release in onDestroy.
     */
    boolean isPlay, requestLiveStatus = false;
    /**
     * True between onPause and the next onResume.
     */
    private boolean isPause;

    CommentPopup popComment;
    LoginPopup loginPop;

    public LiveStatusBean liveStatus;

    /**
     * Stays 0 when the activity starts without extras or without a videoId extra.
     */
    int videoId;
    String imageUrl;
    public boolean isFirstPlay = true;
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = this.getIntent().getExtras();
        if  (bundle != null) {
            videoId = bundle.getInt("videoId");
            imageUrl = bundle.getString("imageUrl");
        }
        // The favorite state is only requested when a user is logged in.
        if (AppConfig.currentUser != null) {
            viewModel.favoriteExist(videoId);
        }
        viewModel.getCourseModule(videoId);
        viewModel.evaluateSummary(videoId);
        // Clearing first keeps the list at exactly four fragments, in the order that must match
        // the tab titles set by index 0 to 3 below.
        fragments.clear();
        fragments.add(catalogFragment);
        fragments.add(courseDetailFragment);
        fragments.add(courseDataFragment);
        fragments.add(liveCommentFragment);
        binding.viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager(),fragments));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.getTabAt(0).setText("目录");
        binding.tabLayout.getTabAt(1).setText("详情");
        binding.tabLayout.getTabAt(2).setText("参考资料");
        binding.tabLayout.getTabAt(3).setText("评价");
        binding.tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        // A limit equal to the fragment count, 4, keeps all four tab fragments alive while the
        // user swipes between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Only courseDataFragment and liveCommentFragment get the video id; liveCommentFragment
        // also gets module id 1.
        courseDataFragment.setVideoId(videoId);
        liveCommentFragment.setVideoId(videoId);
        liveCommentFragment.setModuleId(1);
        initVideoPlay();
    }
    
    /**
     * Hides the player's back button and creates OrientationUtils before the option builder, whose
     * callbacks and lock listener get this activity. The options enable touch gestures, keep
     * auto-rotation off, allow full screen by video size without animation, lock full screen and
     * cache while playing.
     */
    private void initVideoPlay() {
        
        binding.videoPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new VideoPlayerCallback(this))
                .setLockClickListener(new OrientationLockListener(this))
                .build(binding.videoPlayer);
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
       
    }

    /**
     * Field initializers run at construction, so these fragments exist before initData adds them.
     */
    List<BaseFragment> fragments = new ArrayList<>();
    CatalogFragment catalogFragment = new CatalogFragment();
    CourseDetailFragment courseDetailFragment = new CourseDetailFragment();
    CourseDataFragment courseDataFragment = new CourseDataFragment();
    LiveCommentFragment liveCommentFragment = new LiveCommentFragment();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_video;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Registers this activity with Aria; its download events arrive through
        // CourseVideoActivity$$DownloadListenerProxy, which calls running and taskComplete.
        Aria.download(this).register();
        binding.videoPlayer.setRotateViewAuto(true);

        viewModel.subtitleText.addOnPropertyChangedCallback(new CourseVideoPlayCallback(this));
        viewModel.enrolled.addOnPropertyChangedCallback(new CourseVideoInfoCallback(this));
        viewModel.favorite.addOnPropertyChangedCallback(new CollectStateCallback(this));
        viewModel.evaluateSummary.addOnPropertyChangedCallback(new CourseSummaryCallback(this));
        viewModel.liveOngoing.addOnPropertyChangedCallback(new CommentPopupCallback(this));
        viewModel.liveStatus.addOnPropertyChangedCallback(new LiveStatusCallback(this));
    }
    
    private void initNotification() {
        
    }

    @Override
    public void onBackPressed() {
        // Back first returns the player to portrait. If the player was in window full screen, it
        // then leaves full screen and stops there; only otherwise does the activity close.
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isPlay && !isPause) {
            binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current player is released only when isPlay is set, while the orientation listener
        // is released whenever it was created.
        if (isPlay) {
            binding.videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        // The video is paused before super.onPause, and onResume below resumes it after
        // super.onResume.
        binding.videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.getCurrentPlayer().onVideoResume();
        isPause = false;
    }

    @MethodTags.Names
    protected void running(DownloadTask task) {
        LogUtils.w("任务进度百分比:" + task.getPercent());
    }
    
    @MethodTags.Triggers
    void taskComplete(DownloadTask task) {
        LogUtils.w("下载完成" + task.getDownloadEntity().getFilePath());
        ToastUtils.showLong("下载完成");
    }

    /**
     * 开始下载
     *
     */
    public void startDownLoad(String downloadUrl) {
        // The file name is the last path segment; for example, a/b/notes.pdf gives notes.pdf.
        // split drops a trailing empty piece, so a/b/ gives b.
        String [] downloads = downloadUrl.split("/");
        String fileName = downloads[downloads.length-1];
        File file = new File(AppConfig.resourceDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = (AppConfig.resourceDir + "/" + fileName);
        File f = new File(filePath);
        // An existing file with the same name only shows a toast. Otherwise Aria, bound to the
        // application instance rather than this activity, creates the download to that path.
        if (f.exists()){
            ToastUtils.showLong("该资源已下载,请在本地存储中kidiResource中查找");
        } else {
            Aria.download(BaseApplication.getInstance())
                    .load(downloadUrl)
                    .setFilePath(filePath)
                    .create();
        }
    }


    public void switchPlay(String url) {

        // Plays only when the view model's live status reports isPlay as 1. setUp is called with
        // caching on and an empty title.
        if (viewModel != null && viewModel.liveStatus != null && viewModel.liveStatus.get().getIsPlay() == 1) {
            binding.videoPlayer.setUp(url, true, "");
            binding.videoPlayer.startPlayLogic();
        }
    }
}
