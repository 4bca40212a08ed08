/*
 * Shows the recorded sessions for one video id. The caller sets the id, initData wraps the list in
 * a status layout with a retry listener, and initViewObservable hands that status layout to the
 * view model and starts the request.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveRecordViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;

import unnamed.StatusLayoutManager;
import unnamed.FragmentLiveRecordBinding;

public class LiveRecordFragment extends BaseFragment<FragmentLiveRecordBinding,LiveRecordViewModel> {

    StatusLayoutManager statusLayoutManager;
    /**
     * Must be set through setVideoId before initViewObservable runs; otherwise the request is sent
     * with the default 0.
     */
    int videoId;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_record;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        statusLayoutManager =new StatusLayoutManager.Builder(binding.recyclerView)
                .setOnStatusChildClickListener(new LiveRecordRetryListener(this))
                .build();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Relies on initData having built statusLayoutManager; if it has not, null is passed to
        // the view model.
        viewModel.initStatue(statusLayoutManager);
        viewModel.netRequest(videoId);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    public LiveRecordFragment() {
    }

    public void setVideoId(int videoId){
        this.videoId = videoId;
    }

}
