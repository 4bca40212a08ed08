/*
 * Enter-key handler for the search field. It passes the current text to searchListener when one is
 * set and shows a toast. If hasData reports the trimmed text absent, it stores that text through
 * insertData and refreshes with queryData("").
 */
package com.velverex.study.velverex.weight.searchview;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

/**
 * 键盘监听事件，点击回车键之后，执行SearchListener的方法，并且把新的搜索内容存入数据库
 */
class SearchKeyListener implements View.OnKeyListener {

    final  SearchView searchView;

    SearchKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //只处理ACTION_DOWN，避免ACTION_UP时再执行一次
        if (event.getAction() == KeyEvent.ACTION_DOWN&& keyCode == KeyEvent.KEYCODE_ENTER) {
            if (searchView.searchListener != null) {
                //执行回调，并把读取到的数据传进去
                searchView.searchListener.SearchAciton(searchView.searchEdit.getText().toString());
            }
            Toast.makeText(searchView.context, "需要搜索的是"+searchView.searchEdit.getText(),Toast.LENGTH_SHORT).show();
            //检查下是否需要补充数据到数据库

            if (!searchView.hasData(searchView.searchEdit.getText().toString().trim())) {
                searchView.insertData(searchView.searchEdit.getText().toString().trim());
                //重新查询数据，更新提示框
                searchView.queryData("");
            }
        }
        // Returning false leaves the key event unconsumed, so the field still gets its default
        // handling.
        return false;
    }
}
