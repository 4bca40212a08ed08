/*
 * On any change of the observed property, asks the search screen's result list to lay itself out
 * again, so it is re-measured for its new content.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import unnamed.SearchActivityBinding;

class SearchLayoutCallback extends Observable.OnPropertyChangedCallback {
    final SearchActivity activity;

    SearchLayoutCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        //当改变布局和数据列表时重新请求布局
        ((SearchActivityBinding) activity.binding).resultList.requestLayout();
    }
}
