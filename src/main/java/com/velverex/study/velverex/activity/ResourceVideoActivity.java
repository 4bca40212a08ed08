/*
 * Displays one resource in one of three forms, each with a LiveCommentFragment for comments: a GSY
 * video, a document downloaded with Aria and previewed in an X5 TbsReaderView, or a picture loaded
 * with Glide. initData reads the resource id and URL from the intent, derives the format and
 * reveals the matching views. initViewObservable requests the resource and attaches a listener to
 * each observable view-model field. Between the Aria register in initData and the unregister in
 * onDestroy, download progress, completion and failure update a notification and, for documents,
 * open the preview.
 */
package com.velverex.study.velverex.activity;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ResourceVideoViewModel;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.fragment.LiveCommentFragment;
import com.velverex.study.velverex.utils.AriaUtils;
import com.velverex.study.velverex.utils.GetResourceType;
import com.velverex.study.velverex.utils.NotificationUtils;
import com.velverex.study.velverex.weight.X5WebView;
import com.velverex.study.velverex.weight.popwindow.CommentPopup;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ActivityResourceVideoBinding;
import unnamed.MethodTags;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class ResourceVideoActivity extends BaseActivity<ActivityResourceVideoBinding, ResourceVideoViewModel> {
    OrientationUtils orientationUtils;
    /**
     * Gates player release in onDestroy and full-screen rotation in onConfigurationChanged.
     */
    boolean isPlay;
    LiveCommentFragment liveCommentFragment;
    int resourceId;
    /**
     * Stays 0 without extras, which matches no case in the switch below; 2 is the case that
     * reveals playerContainer and whose finished downloads taskComplete opens.
     */
    int resourceFormat;
    CommentPopup popComment;
    /**
     * Cached by showVideo and showDocument; the download callbacks read its title and URL from
     * here.
     */
    MarvellousBean marvellous;

    String fileName;
    TbsReaderView tbsReaderView;
    private boolean isPause;
    /**
     * Null until download() runs; the progress callbacks skip the notification while it is null.
     */
    NotificationUtils notificationUtils;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_resource_video;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            resourceId = bundle.getInt("resourceId");
            String resourseStr = bundle.getString("resourceUrl");
            resourceFormat = GetResourceType.getResourceFormat(resourseStr);
        }
        // Needed for the proxy to deliver download callbacks to this activity; onDestroy
        // unregisters.
        Aria.download(this).register();

        // 1 and 5 show the video player, 2 the document container, 3 and 4 the image view; other
        // values change nothing.
        switch (resourceFormat) {
            case 1:
                binding.videoPlayer.setVisibility(View.VISIBLE);
                binding.videoContainer.setVisibility(View.VISIBLE);

                break;
            case 2:
                binding.playerContainer.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.playImage.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.playImage.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.videoPlayer.setVisibility(View.VISIBLE);
                binding.videoContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.button.setText("加入我的资源");

        // Each listener below is invoked when its view-model field changes.
        viewModel.getResource(resourceId);

        viewModel.marvellous.addOnPropertyChangedCallback(new ResourceFormatListener(this));

        viewModel.collected.addOnPropertyChangedCallback(new ResourceCommentClickCallback(this));

        viewModel.liveStatus.addOnPropertyChangedCallback(new ResourceVideoPlayInfoCallback(this));

        viewModel.loading.addOnPropertyChangedCallback(new ResourceVideoLockStateCallback(this));

        viewModel.canEvaluate.addOnPropertyChangedCallback(new ResourceVideoStartCallback(this));

        viewModel.resource.addOnPropertyChangedCallback(new ResourceVideoJoinCallback(this));

        viewModel.summary.addOnPropertyChangedCallback(new ResourceVideoSummaryCallback(this));

        viewModel.canAddResource.addOnPropertyChangedCallback(new ResourceVideoDownloadCallback(this));

    }

    /**
     * Requires viewModel.marvellous to be set. The summary uses the resource's own id and the
     * comment fragment uses the intent's resourceId. checkPermission runs only for a logged-in
     * user.
     */
    final void showVideo() {
        marvellous = viewModel.marvellous.get();
        viewModel.evaluateSummary(viewModel.marvellous.get().getId());
        if (null != AppConfig.currentUser) {
            viewModel.checkPermission(marvellous.getId());
        }

        ImageView imageView = new ImageView(this);
        Glide.with(this).load(marvellous.getImageUrl()).into(imageView);
        binding.videoPlayer.setThumbImageView(imageView);

        liveCommentFragment = new LiveCommentFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_fragment, liveCommentFragment);
        transaction.commit();
        // Setting the ids after commit still works because commit runs the transaction later,
        // before the fragment is attached.
        liveCommentFragment.setVideoId(resourceId);
        liveCommentFragment.setModuleId(2);

    }

    /**
     * Permission answers arrive later at ResourceVideoPermissionConsumer, and the rest of the
     * method does not wait for them. An already downloaded file at the Aria path is opened at
     * once; otherwise a download starts, and taskComplete opens it for format 2.
     */
    final void showDocument() {
        new RxPermissions(ActivityUtils.getTopActivity())
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new ResourceVideoPermissionConsumer(this));
        marvellous = viewModel.marvellous.get();
        X5WebView x5Web = new X5WebView(this);
        // A temporary X5WebView serves only to test for the X5 extension; without it no preview is
        // possible, so nothing is downloaded.
        if (x5Web.getX5WebViewExtension() == null) {
            ToastUtils.showLong("暂不支持预览");
            return;
        }
        String downloadPath = AriaUtils.getDownloadName(marvellous.getTitle(), marvellous.getCourseUrl());
        File file = new File(downloadPath);
        if (file.exists()) {
            openFile(downloadPath);
        } else {
            download(marvellous.getTitle(), marvellous.getCourseUrl());
        }
    }

    /**
     * Same fragment and summary steps as showVideo, but the course URL itself is loaded as the
     * picture and no permission check is made.
     */
    final void showPic() {
        binding.playImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(viewModel.marvellous.get().getCourseUrl()).into(binding.playImage);

        binding.videoContainer.setVisibility(View.VISIBLE);
        liveCommentFragment = new LiveCommentFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_fragment, liveCommentFragment);
        transaction.commit();
        liveCommentFragment.setVideoId(resourceId);
        liveCommentFragment.setModuleId(2);

        viewModel.evaluateSummary(viewModel.marvellous.get().getId());
    }

    /**
     * Creates the orientationUtils that onBackPressed, onConfigurationChanged and onDestroy use
     * once it exists; build applies the options and both callbacks to binding.videoPlayer.
     */
    final void initVideoPlay() {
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
                .setVideoAllCallBack(new VideoPlayerListener(this))
                .setLockClickListener(new VideoOrientationCallback(this))
                .build(binding.videoPlayer);

        //设置全屏按键功能
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new VideoFullscreenClickListener(this));
    }

    /**
     * An existing file at the derived path only raises a toast; otherwise Aria downloads url
     * there, carrying name as the extend field.
     */
    final void download(String name, String url) {
        String filePath = AriaUtils.getDownloadName(name, url);
        File file = new File(filePath);
        Boolean flag = file.exists();
        if (flag) {
            ToastUtils.showLong("该资源已下载,请在本地存储中kidiResource中查找");
        } else {
            FileUtils.createOrExistsDir(new File(AppConfig.resourceDir)); // Aria writes only into an existing directory
            Aria.download(this)
                    .load(url)     //读取下载地址
                    .setFilePath(filePath) //设置文件保存的完整路径
                    .setExtendField(name) // 给下载设置扩展字段
                    .create();   //启动下载

            notificationUtils = new NotificationUtils(BaseApplication.getInstance());
            // Starting the notification at 1 shows it before Aria reports progress; running,
            // taskComplete and taskFail update it by marvellous's title.
            notificationUtils.sendNotificationProgress(name, "", 1, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
        if (tbsReaderView != null) {
            tbsReaderView.onStop();
        }
        // The player is released only if isPlay was set, and orientationUtils exists only after
        // initVideoPlay.
        if (isPlay) {
            binding.videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        binding.videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        // isPause keeps onConfigurationChanged from going full screen while the activity is
        // paused.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoPlayer.getCurrentPlayer().onVideoResume();
        isPause = false;
    }

    @Override
    public void onBackPressed() {

        //先返回正常状态
        if (orientationUtils != null) {
            // Back first restores portrait; if GSY then leaves window full screen, the press is
            // consumed and the activity stays open.
            orientationUtils.backToProtVideo();
        }

        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            binding.videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @MethodTags.Names
    protected void running(DownloadTask task) {

        // Only positive percentages reach the notification, so it never drops below the 1 set in
        // download().
        int p = task.getPercent();
        LogUtils.w("下载进度=", p);
        if (notificationUtils != null && p > 0 && marvellous != null && marvellous.getTitle() != null) {
            notificationUtils.sendNotificationProgress(marvellous.getTitle(), "", p, null);
        }
    }

    @MethodTags.Triggers
    void taskComplete(DownloadTask task) {
        //在这里处理任务完成的状态
        ToastUtils.showLong("下载完成");

        if (notificationUtils != null && marvellous != null && marvellous.getTitle() != null) {

            notificationUtils.sendNotificationProgress(marvellous.getTitle(), "", 100, null);
        }

        // Only documents are opened; the path is rebuilt from marvellous's title and URL, the same
        // inputs showDocument gave download().
        if (resourceFormat == 2) {
            String downloadPatn = AriaUtils.getDownloadName(marvellous.getTitle(), marvellous.getCourseUrl());
            openFile(downloadPatn);
        }
    }

    @MethodTags.Sources
    void taskFail(DownloadTask task, Exception e) {
        //在这里处理任务失败的状态
        LogUtils.e(e);
        ToastUtils.showLong("下载失败,请稍后重试");
        // Cancels the progress notification rather than leaving it partly filled.
        if (notificationUtils != null && marvellous != null && marvellous.getTitle() != null) {
            notificationUtils.cancelNotification(marvellous.getTitle());
        }
    }

    /**
     * Returns the text after the last dot, used as the reader's file type: "/x/report.pdf" gives
     * "pdf", "a.tar.gz" gives "gz". Null, empty or dotless input gives an empty string.
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }

        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }

        str = paramString.substring(i + 1);
        return str;
    }

    // 通过腾讯X5提供的 TbsReaderView 控件预览文档
    private void openFile(String filePath) {
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", filePath);
        // The temp directory is created before it is handed to the reader in the bundle.
        FileUtils.createOrExistsDir(new File(AppConfig.tempResourceDir));
        localBundle.putString("tempPath", AppConfig.tempResourceDir);
        if (tbsReaderView == null) {
            // The reader view is created once and reused by later calls; onDestroy stops it.
            tbsReaderView = new TbsReaderView(this, new TbsReaderCallback(this));
        }
        // preOpen reports whether the reader can show this file type; on success the reader is
        // added to playerContainer.
        boolean result = tbsReaderView.preOpen(getFileType(filePath), false);

        if (result) {
            tbsReaderView.openFile(localBundle);
            binding.playerContainer.addView(tbsReaderView);
        } else {
            TextView textView = new TextView(this);
            textView.setText("该文件格式暂不支持在线预览");
            binding.playerContainer.addView(textView);
            // Adding the TextView first makes the container assign its layout params, which would
            // otherwise be null; the cast needs playerContainer to be a FrameLayout. Matching the
            // parent size lets the centered text sit in the middle of the container.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.textGrey));
        }
    }

}
