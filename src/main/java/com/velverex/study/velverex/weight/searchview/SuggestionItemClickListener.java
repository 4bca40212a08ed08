/*
 * Copies the text of a tapped suggestion row into SearchView's search field and shows it in a
 * toast. It does not call searchListener or store anything.
 */
package com.velverex.study.velverex.weight.searchview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示框点击事件，点击某提示项之后，把该项的文本设置到输入框里
 */
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {

    final  SearchView searchView;

    SuggestionItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }


    public void onItemClick(AdapterView<?> av, View v,
                            int index, long id) {
        // 点击到了提示栏
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        String word = textView.getText().toString();
        searchView.searchEdit.setText(word);
        Toast.makeText(searchView.context, word,Toast.LENGTH_SHORT).show();
    }
}
