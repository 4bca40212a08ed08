/*
 * Backs a comment screen for one resource. evaluateSummary fetches the rating summary into
 * summary. addEvaluate posts a comment and, on success, requests the summary again and closes the
 * screen. Both requests pass the fixed type 2 and AppConfig.shopType. The summary request also
 * works for guests, while posting needs a signed-in user.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.entity.UpComment;
import com.velverex.study.velverex.service.IVideoApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.DefaultObserver;
import com.velverex.study.velverex.utils.RetrofitClient;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.ReplyCommand;

public class RecourseCommentViewModel extends BaseViewModel {
  public ObservableField<EvaluateSummaryBean> summary = new ObservableField<>();
  public ObservableField<Boolean> expanded = new ObservableField<>(false);

  /**
   * Submit closes the screen; cancel toggles expanded, which opens the comment popup. Posting goes
   * through addEvaluate.
   */
  public ReplyCommand submitCommand = new ReplyCommand(new RecourseCommentFinishCallback(this));

  public ReplyCommand cancelCommand = new ReplyCommand(new RecourseCommentToggle(this));

  public RecourseCommentViewModel(@NonNull Application application) {
    super(application);
  }

  /**
   * Guests send an empty user name. The signature covers only id and keySeed, so id 7 signs "7"
   * plus the seed.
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
                // Any other code leaves the previous summary in place.
                if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
                  summary.set(basicResponse.getObj());
                }
              }
            });
  }

  public void addEvaluate(int resourceId, UpComment comment) {
    // Guests return before any request, so nothing is posted and the screen stays open.
    if (AppConfig.currentUser == null) return;
    // The signature input is the user name, shopType, resourceId and keySeed, joined in that
    // order.
    RetrofitClient.getInstance()
        .create(IVideoApi.class)
        .addEvaluate(resourceId, 2, AppConfig.shopType,
            AppConfig.currentUser.getUserName(), comment,
            DMD5.doubleMD5(AppConfig.currentUser.getUserName() + AppConfig.shopType + resourceId + AppConfig.keySeed))
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .subscribe(
            new DefaultObserver<BasicResponse>() {
              @Override
              public void onSuccess(BasicResponse basicResponse) {
                if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
                  // On success the summary is requested again and the screen closes; other codes
                  // keep the screen open.
                  evaluateSummary(resourceId);
                  finish();
                }
              }
            });
  }
}
