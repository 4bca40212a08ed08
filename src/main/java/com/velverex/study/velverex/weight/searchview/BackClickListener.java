/*
 * Back-button click handler. It forwards to the SearchView's backListener when one is set, and
 * then shows a short toast whether or not a listener exists.
 */
package com.velverex.study.velverex.weight.searchview;

import android.view.View;
import android.widget.Toast;

/**
 * 返回事件，交给上层去处理，
 */
class BackClickListener implements View.OnClickListener {
    final  SearchView searchView;

    BackClickListener(SearchView searchView) {
        this.searchView = searchView;
    }
    public void onClick(View v) {
        //回调回去，让上一层给处理
        if (searchView.backListener != null) {
            searchView.backListener.BackAciton();
        }
        Toast.makeText(searchView.context, "返回到上一页",Toast.LENGTH_SHORT).show();
    }
}
