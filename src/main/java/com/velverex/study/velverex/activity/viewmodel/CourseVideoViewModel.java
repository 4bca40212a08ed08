/*
 * View model for a course video page: it holds the observable fields the layout binds to, exposes
 * click commands and issues the course's network calls through IVideoApi. Each request method
 * sends the current user's name or id and a doubleMD5 signature over a text join of some arguments
 * and AppConfig.keySeed. Each binds the call to the page lifecycle, applies the scheduler
 * transformer and subscribes an observer built with this view model. The null-guarded methods send
 * an empty string when nobody is signed in. onResume reloads live status when a user is signed in
 * or a refresh was requested.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.entity.LiveStatusBean;
import com.velverex.study.velverex.entity.UpComment;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class CourseVideoViewModel extends BaseViewModel {
    /**
     * When true, the next onResume reloads live status even with nobody signed in, then resets it
     * to false.
     */
    boolean needRefresh = false;
    /**
     * Course details whose id onResume uses; while it is null, onResume skips the live-status
     * call.
     */
    public VideoDetailsBean videoDetails;
    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> subtitleText = new ObservableField<>("");
    public ObservableField<Boolean> favorite = new ObservableField<>(false);
    public ObservableField<Boolean> enrolled = new ObservableField<>(false);
    public ObservableField<Boolean> liveOngoing = new ObservableField<>(false);
    public ObservableField<EvaluateSummaryBean> evaluateSummary = new ObservableField<>();
    public ObservableField<LiveStatusBean> liveStatus = new ObservableField<>();
    /**
     * Created lazily by showLoginPop and reused on every later call.
     */
    LoginPopup loginPopup;

    public CourseVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Closes the page through BaseViewModel.finish.
     */
    public ReplyCommand backCommand = new ReplyCommand(() -> this.finish());

    public ReplyCommand favoriteCommand = new ReplyCommand<>(new CourseVideoFavoriteAction(this));

    public ReplyCommand enrollCommand = new ReplyCommand(new CourseVideoExpandToggle(this));

    public ReplyCommand evaluateCommand = new ReplyCommand(new CourseVideoBackToHome(this));

    public ReplyCommand liveCommand = new ReplyCommand(new CourseVideoEnrollAction(this));

    /**
     * 获取课程大纲
     */
    public void getCourseModule(int videoId) {
        // User name and id are null-guarded. The signature joins videoId and then the user name,
        // so videoId 12 and user u1 sign "12u1" followed by keySeed. The observer also receives
        // videoId.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .getCourseModule(
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(),
                        videoId,
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId(),
                        DMD5.doubleMD5(videoId + (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseVideoDetailsObserver(this, videoId));
    }

    /**
     * 添加到我的收藏
     */
    public void addFavorite(int videoId) {
        // Reads currentUser without a null check, so a user must be signed in first. The signature
        // puts the user name before videoId.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .addFavorite(
                        videoId,
                        AppConfig.currentUser.getUserName(),
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName() + videoId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseFavoriteAddObserver(this));
    }

    /**
     * 检查该课程是否已被收藏
     */
    public void favoriteExist(int videoId) {
        // Null-guarded like getCourseModule, with the signature order videoId then user name, the
        // reverse of addFavorite.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .favoriteExist(
                        videoId,
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(),
                        DMD5.doubleMD5(videoId + (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseFavoriteExistObserver(this));
    }

    /**
     * 取消收藏
     */
    public void deleteFavorite(int videoId) {
        // Also needs a signed-in user and signs the user name before videoId, matching
        // addFavorite.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .deleteFavorite(
                        videoId,
                        AppConfig.currentUser.getUserName(),
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName() + videoId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseVideoObserver(this));
    }

    /**
     * 报名课程
     */
    public void enrollCourse(int videoId) {
        // The leading "" makes the whole join string concatenation, so videoId 7 and user id 42
        // sign "742" followed by keySeed rather than a numeric sum.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .enrollCourse(
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId(),
                        videoId,
                        DMD5.doubleMD5(videoId + "" + (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseLiveRefreshObserver(this, videoId));
    }

    /**
     * 获取评论概述
     */
    public void evaluateSummary(int videoId) {
        // Signed over videoId and keySeed only. The literal 1 and AppConfig.shopType are sent as
        // fixed parameters.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .evaluateSummary(
                        videoId,
                        1,
                        AppConfig.shopType,
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(),
                        DMD5.doubleMD5(videoId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new EvaluateSummaryObserver(this));
    }

    /**
     * 提交评论
     */
    public void addEvaluate(int videoId, UpComment map) {
        // Needs a signed-in user. The signature joins the user name, shopType and videoId in that
        // order, and the observer also receives videoId.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .addEvaluate(
                        videoId,
                        1,
                        AppConfig.shopType,
                        AppConfig.currentUser.getUserName(),
                        map,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.shopType + videoId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseEvaluateObserver(this, videoId));
    }

    /**
     * 直播开课状态
     */
    public void getLiveStatus(int videoId) {
        // Signed like evaluateSummary over videoId and keySeed only, while the user id is
        // null-guarded.
        RetrofitClient.getInstance().create(IVideoApi.class)
                .getLiveStatus(
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId(),
                        videoId,
                        DMD5.doubleMD5(videoId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseLiveStatusObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The condition holds whenever a user is signed in, so each return to the page while
        // signed in reloads live status. needRefresh alone covers the signed-out case.
        if (needRefresh || AppConfig.currentUser != null) {
            needRefresh = false;
            if (videoDetails != null) {
                getLiveStatus(videoDetails.getId());
            }
        }

    }

    /**
     * 显示提示登录弹窗
     */
    final void showLoginPop() {
        // On first use the popup attaches to whatever activity is on top and its confirm button is
        // wired to CourseVideoLoginPopClick. Later calls show the same instance again.
        if (loginPopup == null) {
            loginPopup = new LoginPopup(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            loginPopup.showPopupWindow();
            loginPopup.getTvSure().setOnClickListener(new CourseVideoLoginPopClick(this));
        } else {
            loginPopup.showPopupWindow();
        }
    }

    /**
     * 跳转到登录页面
     */
    final void startLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Login2Finish", true);
        startActivity(LoginActivity.class, bundle);
    }
}
