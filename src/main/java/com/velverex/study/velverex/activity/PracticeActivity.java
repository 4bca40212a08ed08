/*
 * Runs a practice paper. The intent supplies whether it was already answered, a user name and the
 * paper id, and initViewObservable passes these to the view model before requesting the paper.
 * Answered papers hide the submit button and close normally on Back; unanswered ones send Back to
 * viewModel.back(). startTimer configures and starts the CountDownTimerUtils timer with tick and
 * finish delegates, and onDestroy cancels it.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.PracticeViewModel;
import com.velverex.study.velverex.utils.CountDownTimerUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityPracticeBinding;

public class PracticeActivity extends BaseActivity<ActivityPracticeBinding, PracticeViewModel> {

    boolean answered;

    String userName;

    int pagerId;

    String str="";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_practice;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle=getIntent().getExtras();
        answered=bundle.getBoolean("answered");
        userName=bundle.getString("userName","");
        // An empty or absent userName falls back to the logged-in user's name, so
        // AppConfig.currentUser must then be non-null.
        if (userName==null || "".equals(userName)){
            userName=AppConfig.currentUser.getUserName();
        }
        pagerId=bundle.getInt("paperId");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.setUserName(userName);
        viewModel.setQuestionsView(binding.questionsView);
        if (answered){
            binding.submitButton.setVisibility(View.INVISIBLE);
        }
        viewModel.netRequest(answered,pagerId);
        viewModel.progress.addOnPropertyChangedCallback(new PracticeTimerCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (answered){
            super.onBackPressed();
        }else if (viewModel!=null){
            viewModel.back();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the base teardown so the delegates, which hold this activity, stop
        // being called.
        CountDownTimerUtils.getCountDownTimer().cancel();
        super.onDestroy();
    }

    public void startTimer(int time){
        // time is in minutes, plus one extra second: time 5 gives 5*60*1000+1000 = 301000 ms.
        int millis=time*60*1000+1000;
        LogUtils.w("TOTAL_TIME="+millis);
        // Zero-pads single-digit minutes: 5 shows "05 : 00" and 12 shows "12 : 00".
        if (time>=10){
            binding.timerText.setText(time+" : 00");
        }else {
            binding.timerText.setText("0"+time+" : 00");
        }


        // An interval of 1000 ms gives one tick per second until the total runs out, then the
        // finish delegate runs.
        CountDownTimerUtils.getCountDownTimer()
                .setMillisInFuture(millis)
                .setCountDownInterval(1000)
                .setTickDelegate(new PracticeTickDelegate(this))
                .setFinishDelegate(new PracticeFinishDelegate(this))
                .start();
    }



}
