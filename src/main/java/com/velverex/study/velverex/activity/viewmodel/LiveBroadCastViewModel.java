/*
 * Backs the live-broadcast course screen with bindable fields for title, price, favourite and
 * enrolment flags, the evaluation summary and the live status. The screen's commands wrap action
 * classes built with this view model. Each network method creates an IVideoApi, signs its
 * arguments with DMD5.doubleMD5 plus AppConfig.keySeed, binds the call to the lifecycle provider,
 * runs it through the RxUtils scheduler transformer and hands the result to an observer built with
 * this view model. clickBtn reads videoDetails and liveStatus to choose between a login prompt, a
 * status re-query, a camera permission request, switching playback, or enrolling. onResume
 * re-queries live status.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.Manifest;
import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.LiveBroadCastActivity;
import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.entity.LiveStatusBean;
import com.velverex.study.velverex.entity.UpComment;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.weight.popwindow.ListPopup;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class LiveBroadCastViewModel extends BaseViewModel {

    /**
     * While null, clickBtn returns without acting and onResume skips its status query.
     */
    public VideoDetailsBean videoDetails;
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<Boolean> isFavorite = new ObservableField<>(false);
    public ObservableField<Boolean> isEnrolled = new ObservableField<>(false);
    public ObservableField<Boolean> isExist = new ObservableField<>(false);
    public ObservableField<EvaluateSummaryBean> evaluateSummary = new ObservableField<>();
    /**
     * clickBtn returns at once while this is empty; its isClick, pushLink, isOwner and isPlay
     * fields choose the branch clickBtn takes.
     */
    public ObservableField<LiveStatusBean> liveStatus = new ObservableField<>();

    public LiveBroadCastViewModel(@NonNull Application application) {
        super(application);
    }

    //退出
    public ReplyCommand finishCommand = new ReplyCommand(() -> {
        finish();
    });

    /**
     * Handed to switchPlay, with false, when a course whose type is not 3 is playing.
     */
    String playPath;
    public ReplyCommand enrollCommand = new ReplyCommand(new ToggleLiveAction(this));
    public ReplyCommand favoriteCommand = new ReplyCommand(new FavoriteToggleAction(this));
    public ReplyCommand shareCommand = new ReplyCommand(new ToggleFlagAction(this));
    public ReplyCommand evaluateCommand = new ReplyCommand(new ExitToHomeAction(this));

    /**
     * Recorded by getCourseModule; clickBtn re-queries live status with it, and in the owner
     * branch only when it is nonzero.
     */
    int moduleId;
    public boolean loading = false;
    /**
     * Starts at -1 rather than 0.
     */
    public int selectedIndex = -1;
    boolean needRefresh = false;

    public ReplyCommand refreshCommand = new ReplyCommand(new LiveClickCallback(this));

    /**
     * Built lazily by showLoginPop and then reused, so the click listener is attached only once.
     */
    LoginPopup loginPopup;
    ListPopup popup;

    /**
     * clickBtn sets this to true just before re-querying the owner's live status.
     */
    boolean liveStarting = false;
    private boolean interactEnabled = true;
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableInt playState = new ObservableInt(-1);
    public boolean isRecording = false;
    public boolean isPlaying = false;
    /**
     * On the first call this builds the popup on the top activity, shows it and wires its confirm
     * button to a LoginClickListener; on later calls it only shows the popup again.
     */
    final void showLoginPop() {
        if (loginPopup == null) {
            loginPopup = new LoginPopup(ActivityUtils.getTopActivity());
            loginPopup.showPopupWindow();
            loginPopup.getTvSure().setOnClickListener(new LoginClickListener(this));
        } else {
            loginPopup.showPopupWindow();
        }
    }

    /**
     * Opens LoginActivity with the boolean extra "Login2Finish" set to true.
     */
    final void startLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Login2Finish", true);
        startActivity(LoginActivity.class, bundle);
    }

    public void setBuilder(ListPopup popupView) {
        this.popup = popupView;
    }

    /**
     * The checks run in a fixed order: clear the record flag, need details and status, then login,
     * owner, course type and playing state; the first check that matches returns or branches.
     */
    public void clickBtn() {
        // This runs before any return, so even a click that does nothing else leaves isRecord
        // false on a LiveBroadCastActivity.
        if (ActivityUtils.getTopActivity() instanceof LiveBroadCastActivity) {
            ((LiveBroadCastActivity) ActivityUtils.getTopActivity()).isRecord = false;
        }
        if (videoDetails == null) return;
        if (liveStatus.get() == null) return;
        // Anonymous users get the login popup unless isClick is 1; for example, isClick 0 with no
        // user shows the popup, while isClick 1 lets the flow go on.
        if (liveStatus.get().getIsClick() != 1 && AppConfig.currentUser == null) {
            showLoginPop();
            return;
        }
        // An owner with a push link never reaches play or enroll: the status is re-queried only
        // when moduleId is nonzero, and the method then returns either way.
        if (liveStatus.get().getPushLink() != null && liveStatus.get().getIsOwner() == 1) {
            if (moduleId != 0) {
                liveStarting = true;
                getLiveStatus(moduleId);
            }
            return;
        }
        // For course type 3 a playing live needs a non-null interact before it asks for the
        // camera; a live that is not playing enrolls the user instead.
        if (videoDetails.getCourseType() == 3) {
            if (liveStatus.get().getIsPlay() == 1) {
                if (videoDetails.getInteract() == null) {
                    return;
                } else {
                    interactEnabled = true;
                }
                // The consumer receives this same RxPermissions instance together with the view
                // model.
                RxPermissions rxPermission = new RxPermissions(ActivityUtils.getTopActivity());
                //摄像头权限
                rxPermission.request(Manifest.permission.CAMERA).subscribe(new RecordAudioPermissionConsumer(this, rxPermission));
            } else {
                enrollCourse(videoDetails.getId());
            }
        } else if (liveStatus.get().getIsPlay() == 1) {
            if (ActivityUtils.getTopActivity() instanceof LiveBroadCastActivity) {
                LiveBroadCastActivity activity = ((LiveBroadCastActivity) ActivityUtils.getTopActivity());
                LogUtils.w("--------切换播放");
                activity.switchPlay(playPath, false);
                getLiveStatus(moduleId);
            }
        } else {
            enrollCourse(videoDetails.getId());
        }
    }


    /**
     * The signature joins id, then user name, then keySeed as text; for example, id 12 and user
     * "amy" give doubleMD5("12amy" + keySeed). This expects a logged-in user.
     */
    public void favoriteExist(int id) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.favoriteExist(id, AppConfig.currentUser.getUserName(), DMD5.doubleMD5(id + AppConfig.currentUser.getUserName() + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new FavoriteExistObserver(this));
    }

    /**
     * With no user an empty name is sent, while the signature covers only id and keySeed.
     */
    public void evaluateSummary(int id) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.evaluateSummary(id, 1, AppConfig.shopType, AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(), DMD5.doubleMD5(id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveEvaluateSummaryObserver(this));
    }

    /**
     * Posts to a full URL built from the base URL. speakIndex and product_id are both ints, so
     * they add numerically before the string joins; for example, 0 and 15 sign "15" + keySeed.
     */
    public void GetProduct_SpeakInfo(int product_id) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);

        String url = AppConfig.getBaseUrl() + "ClientApi/GetProduct_SpeakInfo";

        service.GetProduct_SpeakInfo(url, product_id, speakIndex, DMD5.doubleMD5(speakIndex + product_id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveSpeakListObserver(this));
    }
    /**
     * Starts at 0 and is sent, and signed, with every speak-info request.
     */
    int speakIndex = 0;

    /**
     * isShow is fixed at 1, and that value is both sent and signed.
     */
    public void AddProduct_speakInfo(int product_id, String speakinfo) {
        int isShow = 1;

        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);

        String url = AppConfig.getBaseUrl() + "ClientApi/AddProduct_speakInfo";

        // Integer.valueOf parses the user id, so it adds numerically to product_id before the text
        // joins; for example, id "7", product 15, text "hi" sign "22hi1" + keySeed. A non-numeric
        // id throws NumberFormatException here.
        service.AddProduct_speakInfo(url, AppConfig.currentUser.getId(), product_id, isShow, speakinfo, DMD5.doubleMD5(Integer.valueOf(AppConfig.currentUser.getId()) + product_id + speakinfo + isShow + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveSpeakClearObserver(this));
    }

    /**
     * The signature puts the user name before the id, the reverse of favoriteExist, so each
     * endpoint's order must be kept as written.
     */
    public void addFavorite(int id) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.addFavorite(id, AppConfig.currentUser.getUserName(), DMD5.doubleMD5(AppConfig.currentUser.getUserName() + id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new FavoriteAddObserver(this));
    }

    /**
     * Signed the same way as addFavorite; the result goes to LiveBroadCastStopObserver.
     */
    public void deleteFavorite(int id) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.deleteFavorite(id, AppConfig.currentUser.getUserName(), DMD5.doubleMD5(AppConfig.currentUser.getUserName() + id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveBroadCastStopObserver(this));
    }

    /**
     * Sends no user; the signature is only id plus keySeed.
     */
    public void getLiveStatusNow(int id) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.getLiveStatusNow(id, DMD5.doubleMD5(id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveStatusCodeObserver(this));
    }

    /**
     * The user id, or an empty string when logged out, is sent as the first argument. The empty
     * string in the signature forces text joining; for example, id 15 and user "7" sign "157" +
     * keySeed.
     */
    public void enrollCourse(int id) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        String name = AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId();
        service.enrollCourse(name, id, DMD5.doubleMD5(id + "" + (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveStatusRefreshObserver(this, id));
    }

    /**
     * The request carries the user id or an empty string, but the signature depends on the id
     * alone.
     */
    public void getLiveStatus(int id) {
        LogUtils.w("--------请求getLiveStatus状态");
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.getLiveStatus(AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId(), id, DMD5.doubleMD5(id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveStatusObserver(this));
    }

    /**
     * moduleId is stored before the request so that clickBtn can reuse it. The signature joins id
     * and user name as text, with an empty name when logged out.
     */
    public void getCourseModule(int id) {
        moduleId = id;
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.getCourseModule(AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(), id, AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId(), DMD5.doubleMD5(id + "" + (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseModuleObserver(this, id));
    }

    /**
     * The moduleId parameter shadows the field of the same name. The signature is user name,
     * shopType, moduleId and keySeed, and a logged-in user is required.
     */
    public void addEvaluate(int moduleId, UpComment comment) {
        IVideoApi service = RetrofitClient.getInstance().create(IVideoApi.class);
        service.addEvaluate(moduleId, 1, AppConfig.shopType, AppConfig.currentUser.getUserName(), comment, DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.shopType + moduleId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider())).compose(RxUtils.schedulersTransformer())
                .subscribe(new LiveEvaluateObserver(this, moduleId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user gets a status refresh on every resume; needRefresh only matters while
        // logged out, and it is cleared before the query.
        if (needRefresh || AppConfig.currentUser != null) {
            needRefresh = false;

            if (videoDetails != null)
                getLiveStatus(videoDetails.getId());
        }
    }

}
