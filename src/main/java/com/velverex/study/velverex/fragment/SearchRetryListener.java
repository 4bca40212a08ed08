/*
 * Handles retries from SearchListFragment's status views. A tap on the custom, empty or error view
 * reruns the search with the fragment's keyword, which is read at tap time rather than when this
 * listener was built.
 */
package com.velverex.study.velverex.fragment;

import android.view.View;

import unnamed.StateChildClickListener;

class SearchRetryListener implements StateChildClickListener {
    final SearchListFragment fragment;

    SearchRetryListener(SearchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerChildClick(View v) {
        fragment.reSearch(fragment.keyword);
    }

    @Override
    public void onEmptyChildClick(View v) {
        fragment.reSearch(fragment.keyword);
    }

    @Override
    public void onErrorChildClick(View v) {
        fragment.reSearch(fragment.keyword);
    }
}
