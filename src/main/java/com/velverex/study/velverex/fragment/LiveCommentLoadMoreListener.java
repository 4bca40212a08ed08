/*
 * Handles a load-more gesture on the live comment list. It sets the view model's canLoadMore to
 * false, then asks evaluateList for the next sortOrder.
 */
package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.fragment.viewmodel.LiveCommentViewModel;

import unnamed.LoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class LiveCommentLoadMoreListener implements LoadMoreListener{
    final LiveCommentFragment fragment;

    LiveCommentLoadMoreListener(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The increment is prefix, so the view model's sortOrder is raised before the call and
     * evaluateList gets the new value: a sortOrder of 1 becomes 2, and 2 is requested.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((LiveCommentViewModel) fragment.viewModel).canLoadMore = false;
        ((LiveCommentViewModel) fragment.viewModel).evaluateList(++((LiveCommentViewModel) fragment.viewModel).sortOrder);
    }
}
