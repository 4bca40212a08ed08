/*
 * Shows the comments for one video: it reads the video id from the launching intent, asks the view
 * model for its evaluation summary, hosts a LiveCommentFragment set to that video, and listens for
 * summary and expanded-state changes. The fragment is created in initData and configured in
 * initViewObservable, so initData must run first.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.RecourseCommentViewModel;
import com.velverex.study.velverex.fragment.LiveCommentFragment;
import com.velverex.study.velverex.weight.popwindow.CommentPopup;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityRecourseCommentBinding;

public class RecourseCommentActivity extends BaseActivity<ActivityRecourseCommentBinding, RecourseCommentViewModel> {
    CommentPopup popComment;
    LiveCommentFragment commentFragment;
    int videoId = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_recourse_comment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();

        commentFragment = new LiveCommentFragment();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            videoId = bundle.getInt("videoId", 0);
        }
        // A missing or zero id stops setup here: no summary request, no fragment and no callbacks
        // are attached.
        if (videoId == 0) {
            return;
        }

        viewModel.evaluateSummary(videoId);

        commentFragment.setModuleId(2);
        commentFragment.setVideoId(videoId);
        // The setters run before the transaction, so the fragment has its ids before it is
        // attached.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_comment, commentFragment).commit();

        viewModel.summary.addOnPropertyChangedCallback(new CommentSummaryCallback(this));

        viewModel.expanded.addOnPropertyChangedCallback(new RecourseCommentCallback(this));
    }

}
