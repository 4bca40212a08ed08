/*
 * Drives an exam-paper screen. netRequest loads either the questions to answer or, in review mode,
 * the answered sheet, and PracticeAnswerObserver or PracticeTestPaperObserver handles the reply.
 * The QuestionsView given through setQuestionsView supplies the answers to submitPaper, which
 * fills in blank answers, stamps the end time and posts the paper. A hand-in starts either from
 * the submit command, once showPopPaper finds every question answered, or from the auto-commit
 * popup. setUserName must run before netRequest or submitPaper, because userName goes into every
 * request and its signature.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.entity.PaperAnswered;
import com.velverex.study.velverex.entity.SubmitPaperBean;
import com.velverex.study.velverex.service.ISortLearnApi;
import com.velverex.study.velverex.utils.DMD5;
import com.velverex.study.velverex.utils.DefaultObserver;
import com.velverex.study.velverex.utils.RetrofitClient;
import com.velverex.study.velverex.weight.QuestionsView;
import com.velverex.study.velverex.weight.popwindow.DeletePopup;
import com.velverex.study.velverex.weight.popwindow.LoginPopup;

import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import unnamed.BasePopup;
import unnamed.ReplyCommand;

public class PracticeViewModel extends BaseViewModel {
  public ObservableInt progress = new ObservableInt();
  /**
   * Supplies the answers that submitPaper reads. setQuestionsView must run first, since
   * submitPaper calls it without a null check.
   */
  QuestionsView questionsView;
  /**
   * Reused for every hand-in; submitPaper overwrites its paper and end time each time.
   */
  SubmitPaperBean submitBean = new SubmitPaperBean();
  /**
   * Set by netRequest and reused by submitPaper for the hand-in request and its signature.
   */
  int paperId;
  String userName;
  /**
   * Checked by showPopPaper for unanswered questions. Nothing in this class assigns it, so it has
   * to be set before the submit command runs.
   */
  PaperAnswer paperAnswer;
  PaperAnswered paperAnswered;
  /**
   * Set by netRequest; when true, back() leaves without the confirm popup.
   */
  boolean review;
  /**
   * Built on the first showPopPaper call that finds every question answered, then reused.
   */
  LoginPopup submitPopup;

  public ReplyCommand submitCommand =
      new ReplyCommand(
          () -> {
            showPopPaper();
          });

  /**
   * back() asks before leaving unless in review mode, whereas closeCommand below finishes at once.
   */
  public ReplyCommand backCommand =
      new ReplyCommand(
          () -> {
            back();
          });

  /**
   * Its popup hands the paper in when dismissed and shows the success popup if the server accepts
   * it.
   */
  public ReplyCommand autoCommitCommand =
      new ReplyCommand(
          () -> {
            showAutoCommit();
          });

  public ReplyCommand submitSuccessCommand =
      new ReplyCommand(
          () -> {
            submitSuccess();
          });

  public ReplyCommand prevCommand = new ReplyCommand(new PrevPaperAction(this));

  public ReplyCommand nextCommand = new ReplyCommand(new NextPaperAction(this));

  public ReplyCommand viewPaperCommand = new ReplyCommand(new ViewPaperAction(this));

  public ReplyCommand closeCommand =
      new ReplyCommand(
          () -> {
            finish();
          });

  public PracticeViewModel(@NonNull Application application) {
    super(application);
  }

  public void setQuestionsView(QuestionsView questionsView) {
    this.questionsView = questionsView;
  }

  final void showAutoCommit() {
    LoginPopup autoCommitPopup = new LoginPopup(ActivityUtils.getTopActivity());
    autoCommitPopup.getTvMainTitle().setText("交卷成功");
    autoCommitPopup.setSubText("答题时间到了,自动交卷");
    autoCommitPopup.getRlSingleTv().setVisibility(View.VISIBLE);
    autoCommitPopup.getRlDoubleTv().setVisibility(View.GONE);
    autoCommitPopup
        .getTvSingle()
        .setOnClickListener(
            view -> {
              // Only dismisses; the submitting happens in the dismiss listener.
              autoCommitPopup.dismiss();
            });

    // Closing the popup in any way hands the paper in
    autoCommitPopup.setOnDismissListener(
        new BasePopup.OnDismissListener() {
          @Override
          public void onDismissCallBack() {
            submitPaper(true);
          }
        });
    autoCommitPopup.showPopupWindow();
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }


  public void back() {
    if (review) {
      finish();
      return;
    }
    LoginPopup leavePopup = new LoginPopup(ActivityUtils.getTopActivity());
    leavePopup.getTvMainTitle().setText("离开");
    leavePopup.setSubText("是否放弃答卷");
    leavePopup.getTvSure().setText("确定");
    leavePopup
        .getTvSure()
        .setOnClickListener(
            view -> {
              leavePopup.dismiss();
              finish();
            });
    leavePopup.showPopupWindow();
  }

  /**
   * Records paperId and review before requesting. review picks the endpoint and the observer for
   * the reply, and both observers also receive the flag.
   */
  public void netRequest(boolean review, int paperId) {
    this.paperId = paperId;
    this.review = review;
    if (!review) {
      // The signature input is userName, paperId and keySeed joined as strings: userName "amy"
      // with paperId 12 signs "amy12" plus the seed. handPaper in submitPaper uses the same value.
      RetrofitClient.getInstance()
          .create(ISortLearnApi.class)
          .myPaperQuestions(userName, paperId, DMD5.doubleMD5(userName + paperId + AppConfig.keySeed))
          .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
          .compose(RxUtils.schedulersTransformer())
          .subscribe(new PracticeAnswerObserver(this, review));
    } else {
      RetrofitClient.getInstance()
          .create(ISortLearnApi.class)
          .myAnswerSheet(userName, paperId, DMD5.doubleMD5(userName + paperId + AppConfig.keySeed))
          .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
          .compose(RxUtils.schedulersTransformer())
          .subscribe(new PracticeTestPaperObserver(this, review));
    }
  }

  /**
   * auto picks what follows: true shows the success popup, false finishes the screen. An error
   * finishes the screen only when auto is false, while a response with another code only hides
   * progress.
   */
  public void submitPaper(boolean auto) {
    showProgress();
    // Answers are read from the QuestionsView at the moment of submission.
    List<PaperAnswer.PaperBean> paperBeans = questionsView.getPaper();
    // Null answers become empty strings so every question sends a string. Null pages, null
    // questions and pages without questions are skipped.
    for (PaperAnswer.PaperBean paperBean : paperBeans) {
      if (paperBean != null && paperBean.getQuestions() != null && paperBean.getQuestions().size() > 0) {
        for (PaperAnswer.PaperBean.QuestionsBean question : paperBean.getQuestions()) {
          if(question != null && question.getMyAnswer() == null) question.setMyAnswer("");
        }
      }
    }

    submitBean.setPaper(paperBeans);
    // The end time is the moment of submission, formatted with TimeUtils.date2String's default
    // pattern.
    submitBean.setEndTime(TimeUtils.date2String(new Date()));
    RetrofitClient.getInstance()
        .create(ISortLearnApi.class)
        .handPaper(userName, paperId, submitBean, DMD5.doubleMD5(userName + paperId + AppConfig.keySeed))
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .subscribe(
            new DefaultObserver<BasicResponse>() {
              @Override
              public void onSuccess(BasicResponse response) {
                dismissProgress();
                if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
                  if (auto) submitSuccess();
                  else finish();
                }
              }

              @Override
              public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissProgress();
                if (!auto) finish();
              }
            });
  }

  final void showPopPaper() {
    // Every question needs an answer before the paper can be handed in
    for (int i = 0; i < paperAnswer.getPaper().size(); i++) {
      for (int j = 0; j < paperAnswer.getPaper().get(i).getQuestions().size(); j++) {
        // Null and empty answers both count as unanswered; the first one found shows the warning
        // and stops. Pages and question lists are used here without null checks.
        if (paperAnswer.getPaper().get(i).getQuestions().get(j).getMyAnswer() == null
            || "".equals(paperAnswer.getPaper().get(i).getQuestions().get(j).getMyAnswer())) {
          showNoFinish();
          return;
        }
      }
    }

    // The popup and its listener are set up only once; later calls show the same instance again.
    if (submitPopup == null) {
      submitPopup = new LoginPopup(ActivityUtils.getTopActivity());
      submitPopup.getTvMainTitle().setText("交卷");
      submitPopup.getTvSubTitle().setText("是否交卷");
      submitPopup.getTvCancel().setText("取消");
      submitPopup.getTvSure().setTextColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.themeGreen));
      submitPopup.getTvSure().setText("确认");
      submitPopup
          .getTvSure()
          .setOnClickListener(
              view -> {
                submitPopup.dismiss();
                // This is a manual hand-in, so submitPaper runs with auto false.
                submitPaper(false);
              });
      submitPopup.showPopupWindow();
    } else {
      submitPopup.showPopupWindow();
    }
  }

  /**
   * Single-button warning shown by showPopPaper; its button only dismisses, and nothing is
   * submitted.
   */
  private void showNoFinish() {
    LoginPopup noFinishPopup = new LoginPopup(ActivityUtils.getTopActivity());
    noFinishPopup.getTvMainTitle().setText("提示");
    noFinishPopup.setSubText("有题目没有作答");
    noFinishPopup.getRlSingleTv().setVisibility(View.VISIBLE);
    noFinishPopup.getRlDoubleTv().setVisibility(View.GONE);
    noFinishPopup.getTvSure().setText("确定");
    noFinishPopup
        .getTvSingle()
        .setOnClickListener(
            view -> {
              noFinishPopup.dismiss();
            });

    noFinishPopup.showPopupWindow();
  }

  /**
   * Dismissing this popup in any way finishes the screen; its button first opens the answer sheet.
   */
  public void submitSuccess() {
    DeletePopup deletePopup = new DeletePopup(ActivityUtils.getTopActivity());
    deletePopup.getTvTitle().setText("交卷成功");
    deletePopup.getTvSure().setText("查看答卷");
    // The listener gets this view model and the popup. Because of the dismiss listener below, any
    // dismissal it makes also finishes the screen.
    deletePopup.getTvSure().setOnClickListener(new ViewAnswerClickListener(this, deletePopup));
    deletePopup.setOnDismissListener(
        new BasePopup.OnDismissListener() {
          @Override
          public void onDismissCallBack() {
            finish();
          }
        });
    deletePopup.showPopupWindow();
  }
}
