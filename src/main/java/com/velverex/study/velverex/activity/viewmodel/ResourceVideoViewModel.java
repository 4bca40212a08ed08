/*
 * Holds the observable state for one course resource's video screen and issues its network calls.
 * Each call is signed with DMD5.doubleMD5 over its request values plus AppConfig.keySeed and is
 * bound to the lifecycle. Replies go to observer classes in this package that receive this view
 * model. Calls that need a user return early for guests, who reach login through loginCommand or
 * the shared login popup.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.LoginActivity;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CourseResourceBean;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.entity.LiveStatusBean;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.entity.UpComment;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.DefaultObserver;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

/**
 * Detail screen for one course resource. getResource loads it into marvellous; the activity then
 * starts the permission, summary and collect-state requests.
 */
public class ResourceVideoViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<LiveStatusBean> liveStatus = new ObservableField<>();
    public ObservableField<Boolean> collected = new ObservableField<>(false);
    public ObservableField<EvaluateSummaryBean> summary = new ObservableField<>();
    public ObservableField<MarvellousBean> marvellous = new ObservableField<>();
    public ObservableField<CourseResourceBean> resource = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean canEvaluate = new ObservableBoolean(false);
    public ObservableBoolean canAddResource = new ObservableBoolean(false);

    public ReplyCommand closeCommand =
            new ReplyCommand(
                    () -> {
                        finish();
                    });

    /**
     * Created once by showLoginPop and reused; its sure button dismisses it and starts login.
     */
    LoginPopup loginPopup;
    /**
     * Starts the same login as the popup's button, but without the popup.
     */
    public ReplyCommand loginCommand =
            new ReplyCommand(
                    () -> {
                        startLogin();
                    });

    /**
     * Guests get the login popup; signed-in users add the shown resource to their space.
     */
    public ReplyCommand collectCommand =
            new ReplyCommand(
                    () -> {
                        // For a signed-in user, a null marvellous (before getResource's reply
                        // arrives) makes the tap do nothing.
                        if (AppConfig.currentUser == null) showLoginPop();
                        else if (marvellous.get() != null) addMyResource(marvellous.get().getId());
                    });

    /**
     * Toggles collected: the activity then opens the comment screen or the comment popup.
     */
    public ReplyCommand evaluateCommand = new ReplyCommand(new ResourceVideoHeaderToggle(this));

    public ResourceVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes Login2Finish as true to LoginActivity; both loginCommand and the login popup's button
     * call this.
     */
    final void startLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Login2Finish", true);
        startActivity(LoginActivity.class, bundle);
    }

    /**
     * Signed over id and keySeed only, so id 7 signs "7" plus the seed; ResourceMarvellousObserver
     * receives the reply.
     */
    public void getResource(int id) {
        RetrofitClient.getInstance()
                .create(IVideoApi.class)
                .getResource(id, DMD5.doubleMD5(id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResourceMarvellousObserver(this));
    }

    public void getResourceCollectExist(int resourceId) {
        // Guests send nothing, and past this guard the null checks below always take the user
        // branch.
        if (AppConfig.currentUser == null) return;
        // The empty string after resourceId makes the signature a string concatenation, so
        // resourceId 5 with a numeric user id 9 signs "59" plus the seed, not 14.
        RetrofitClient.getInstance()
                .create(IVideoApi.class)
                .getResourceCollectExist(
                        resourceId,
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId(),
                        DMD5.doubleMD5(resourceId + "" + (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getId()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResourceVideoObserver(this));
    }

    /**
     * Works for guests, who send an empty user name; other codes keep the previous summary.
     */
    public void evaluateSummary(int id) {
        RetrofitClient.getInstance()
                .create(IVideoApi.class)
                .evaluateSummary(
                        id,
                        2,
                        AppConfig.shopType,
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(),
                        DMD5.doubleMD5(id + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        new DefaultObserver<BasicResponse<EvaluateSummaryBean>>() {
                            @Override
                            public void onSuccess(BasicResponse<EvaluateSummaryBean> basicResponse) {
                                if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
                                    summary.set(basicResponse.getObj());
                                }
                            }
                        });
    }

    /**
     * Guests return without posting. The signature joins the user name, shopType and resourceId,
     * and ResourceEvaluateObserver handles the reply.
     */
    public void addEvaluate(int resourceId, UpComment comment) {
        if (AppConfig.currentUser == null) return;
        RetrofitClient.getInstance()
                .create(IVideoApi.class)
                .addEvaluate(resourceId, 2, AppConfig.shopType,
                        AppConfig.currentUser.getUserName(), comment,
                        DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.shopType + resourceId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResourceEvaluateObserver(this));
    }

    /**
     * Called from collectCommand with the shown resource's id. The inner null checks cannot fire
     * after the guard, and CourseResourceObserver gets the reply.
     */
    public void addMyResource(int resourceId) {
        if (AppConfig.currentUser == null) return;
        RetrofitClient.getInstance()
                .create(IVideoApi.class)
                .addMyResource(
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(),
                        AppConfig.shopType, resourceId,
                        DMD5.doubleMD5((AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName())
                                + AppConfig.shopType + "" + resourceId + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new CourseResourceObserver(this));
    }

    /**
     * Signed over id, user name and keySeed, with the empty string forcing concatenation: id 3 and
     * user "amy" sign "3amy" plus the seed. Guests send nothing.
     */
    public void checkPermission(int id) {
        if (AppConfig.currentUser == null) return;
        RetrofitClient.getInstance()
                .create(IVideoApi.class)
                .checkPermission(id,
                        AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName(),
                        DMD5.doubleMD5(id + "" + (AppConfig.currentUser == null ? "" : AppConfig.currentUser.getUserName()) + AppConfig.keySeed))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new HavePermissionObserver(this));
    }

    public void showLoginPop() {
        // The first call builds and shows the popup and then attaches the listener; later calls
        // only show it again.
        if (loginPopup == null) {
            loginPopup = new LoginPopup(ActivityUtils.getTopActivity());
            loginPopup.showPopupWindow();
            loginPopup.getTvSure().setOnClickListener(v -> {
                loginPopup.dismiss();
                startLogin();
            });

        } else loginPopup.showPopupWindow();
    }
}
