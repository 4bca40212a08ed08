/*
 * The comment list for a video, backed by LiveCommentViewModel, with a refresh layout that a
 * status layout manages. setVideoId and setModuleId only store values. initViewObservable passes
 * them to the view model, wires the refresh, load-more, finish, content-state and tab-colour
 * callbacks, and starts the first request, so both ids need to be set before it runs.
 * setCommentCount and setGoodRate update the header text once the binding exists.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveCommentViewModel;

import unnamed.LiveCommentFragmentBinding;
import unnamed.StatusLayoutManager;

public class LiveCommentFragment extends me.goldze.mvvmhabit.base.BaseFragment<LiveCommentFragmentBinding, LiveCommentViewModel> {

    StatusLayoutManager statusLayoutManager;
    /**
     * Both ids stay 0 until their setters run.
     */
    int videoId, moduleId;

    @Override
    public void initData() {
        super.initData();
        statusLayoutManager = new StatusLayoutManager.Builder(binding.refreshLayout)
                .setOnStatusChildClickListener(new LiveCommentRetryListener(this))
                .build();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The ids reach the view model before the first netRequest below, so that request and any
        // later ones use them.
        viewModel.setModuleId(moduleId);
        binding.refreshLayout.setOnRefreshListener(new LiveCommentRefreshListener(this));
        binding.refreshLayout.setOnLoadMoreListener(new LiveCommentLoadMoreListener(this));
        viewModel.setResourceId(videoId);
        viewModel.uiState.finishRefreshing.addOnPropertyChangedCallback(new LiveCommentRefreshFinishCallback(this));
        viewModel.uiState.finishLoadMore.addOnPropertyChangedCallback(new LiveCommentLoadMoreFinishCallback(this));
        viewModel.uiState.contentState.observe(this, new LiveCommentStatusObserver(this));
        viewModel.uiState.selectedTab.observe(this, new LiveCommentTabColorObserver(this));
        viewModel.netRequest();
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setCommentCount(int commentAll, int commentGood, int commentCenter, int commentBad) {
        // Before the views exist, the counts are dropped and no request is made.
        if (binding == null) {
            return;
        }
        // For example, a total of 12 becomes "全部 12"; the other three labels follow the same
        // pattern.
        binding.allCommentText.setText("全部 " + commentAll);
        binding.goodCommentText.setText("好评 " + commentGood);
        binding.mediumCommentText.setText("中评 " + commentCenter);
        binding.badCommentText.setText("差评 " + commentBad);
        // Every call reloads the list as well as updating the counts.
        viewModel.netRequest();
    }

    public void setGoodRate(String goodRate) {
        if (binding == null) {
            return;
        }
        // For example, "96" is shown as "96%".
        binding.goodRateText.setText(goodRate + "%");
        binding.goodRateText.setVisibility(View.VISIBLE);
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_comment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
