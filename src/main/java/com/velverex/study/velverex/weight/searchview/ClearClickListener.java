/*
 * Calls deleteData and then queryData("") on the owning SearchView. This order matters, because it
 * makes the refresh query run after the delete and reflect it.
 */
package com.velverex.study.velverex.weight.searchview;

import android.view.View;

/**
 * 清空历史记录的监听事件，点击之后删除数据库里的记录，并且更新提示
 */
class ClearClickListener implements View.OnClickListener {
    final  SearchView searchView;

    ClearClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    public void onClick(View v) {
        //清除数据库里的全部数据
        searchView.deleteData();
        //重新查询数据
        searchView.queryData("");
    }
}
