/*
 * Handles pull-to-refresh on the live comment list. It sets canLoadMore back to true, which the
 * load-more listener had set to false. It then calls the view model's netRequest to reload the
 * list.
 */
package com.velverex.study.velverex.fragment;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.fragment.viewmodel.LiveCommentViewModel;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;

class LiveCommentRefreshListener implements RefreshListener{
    final LiveCommentFragment fragment;

    LiveCommentRefreshListener(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((LiveCommentViewModel) fragment.viewModel).canLoadMore = true;
        ((LiveCommentViewModel) fragment.viewModel).netRequest();
    }
}
