/*
 * Fills a live-session detail screen from a VideoDetailsBean handed in by the caller.
 * setVideoDetails starts the view model's request for that id, then writes formatted title,
 * teacher, session-time and sign-up-time strings into the view model's observable fields, which
 * the layout binds to. The other setters push counts straight into the view model and HTML content
 * into the web view. setVideoDetails returns quietly while the view model is missing; the other
 * setters do not check.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.VideoDetailsBean;
import com.velverex.study.velverex.fragment.viewmodel.LiveDetailViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.LiveDetailBindingBase;

public class LiveDetailFragment extends BaseFragment<LiveDetailBindingBase, LiveDetailViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public void setVideoDetails(VideoDetailsBean videoDetailsBean) {
        // With no bean, or no view model yet, nothing is requested or shown, and the call has no
        // lasting effect, so the caller must call again once the fragment is set up.
        if (videoDetailsBean==null||viewModel==null){
            return;
        }
        viewModel.netRequest(videoDetailsBean.getId());
        // A missing start or end date leaves an empty string, so a session with only a start date
        // shows the start text, then " ~ ", then nothing.
        String startTime = "";
        String endTime = "";
        if (videoDetailsBean.getStartTime()!=null){
            startTime=TimeUtils.millis2String(videoDetailsBean.getStartTime().getTime());
        }
        if (videoDetailsBean.getEndTime()!=null){
            endTime =TimeUtils.millis2String(videoDetailsBean.getEndTime().getTime());
        }
        viewModel.title.set(videoDetailsBean.getProductName());
        viewModel.subtitle.set("授课老师: " + videoDetailsBean.getTeachName());
        // Only course type 2 gets the live labels; every other value, including unknown ones, gets
        // the interactive labels.
        if (videoDetailsBean.getCourseType() == 2) {
            //直播
            viewModel.liveButtonText.set("直播");
            viewModel.teacherName.set("直播时间: " + startTime + " ~ " + endTime);

        } else {
            //互动
            viewModel.liveButtonText.set("互动");
            viewModel.teacherName.set("互动时间: " + startTime + " ~ " + endTime);

        }
        // The sign-up line is written only when both sign-up dates exist and joinType is 1;
        // otherwise description keeps whatever value it had before, even across calls with another
        // bean.
        if (videoDetailsBean.getApplyBeginTime()!=null&&videoDetailsBean.getApplyEndTime()!=null){
            String signUpStartTime = TimeUtils.millis2String(videoDetailsBean.getApplyBeginTime().getTime());
            String signUpEndTime = TimeUtils.millis2String(videoDetailsBean.getApplyEndTime().getTime());
            if (videoDetailsBean.getJoinType()==1){
                viewModel.description.set("报名时间: " + signUpStartTime + " ~ " + signUpEndTime);
            }
        }
    }

    public void setWeb(String content) {
        // The string is loaded as HTML in UTF-8 with a null base URL, so relative links in it have
        // no page to resolve against.
        binding.webView.loadDataWithBaseURL(null,content,"text/html","utf-8",null);
    }

    public void setSignUpCount(int signUpCount) {
        // The count is stored as text, so 12 becomes "12".
        viewModel.likeCount.set(signUpCount+"");
    }
    public void setOnLineCount(int onLineCount) {
        viewModel.visitCount.set(onLineCount+"");
    }
    public void setEvaluateCount(String evaluateCount) {
        // A percent sign is appended to the string as given: "85" shows as "85%", and null shows
        // as "null%".
        viewModel.progress.set(evaluateCount+"%");
    }


}
