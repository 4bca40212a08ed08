/*
 * Shows a course's data page as HTML in a WebView, with a status layout managing the content area.
 * setVideoId only stores the id; net() passes the stored id, which is 0 if it was never set, to
 * the view model's request. Changes to the view model's emptyStatus are handled by
 * CourseDataStatusCallback, and taps on the status views go to CourseDataRetryListener.
 */
package com.velverex.study.velverex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseDataViewModel;

import unnamed.CourseDataFragmentBinding;
import unnamed.StatusLayoutManager;

public class CourseDataFragment extends me.goldze.mvvmhabit.base.BaseFragment<CourseDataFragmentBinding, CourseDataViewModel> {

    StatusLayoutManager statusLayoutManager;
    int videoId;

    @Override
    public void initData() {
        super.initData();
        // Built in initData, after the binding exists, because it wraps binding.contentLayout.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.contentLayout)
                .setOnStatusChildClickListener(new CourseDataRetryListener(this))
                .build();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听ViewModel的emptyStatus的字段的改变
        viewModel.emptyStatus.addOnPropertyChangedCallback(new CourseDataStatusCallback(this));
    }

    public void net() {
        viewModel.netRequest(videoId);
    }

    public void setDataWeb(String details) {
        // Null and empty details both hide the WebView. Otherwise the string is loaded as UTF-8
        // HTML with no base URL and no history URL.
        if (details != null && !"".equals(details)) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.loadDataWithBaseURL(null, details, "text/html", "utf-8", null);//mimeType:,encoding
        } else {
            binding.webView.setVisibility(View.GONE);
        }
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_course_data;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
