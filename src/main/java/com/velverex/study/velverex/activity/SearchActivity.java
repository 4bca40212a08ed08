/*
 * Search entry screen. netRequest is called once at setup, the view model is given the clear
 * button, and the keyboard's search action submits the typed text. Without a logged-in user, the
 * query is kept in a local history string in SPUtils and the result screen opens; with one, it
 * goes to addSearchHistory. historyFlag changes go to SearchLayoutCallback, and onResume resets
 * the view model's selection.
 */
package com.velverex.study.velverex.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SearchViewModel;
import com.velverex.study.velverex.weight.HorizontalLayoutManager;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.SearchActivityBinding;

public class SearchActivity extends BaseActivity<SearchActivityBinding, SearchViewModel>{

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.setIvDelete(binding.clearButton);
        viewModel.netRequest();

        binding.resultList.setLayoutManager(new HorizontalLayoutManager());

        binding.searchInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                String searchString = binding.searchInput.getText().toString();
                // Empty input is consumed without doing anything.
                if ("".equals(searchString)) {
                    return true;
                }
                if (AppConfig.currentUser == null) {
                    // not logged in: keep the search history locally, newest first, "|"-separated
                    String history = SPUtils.getInstance().getString(AppConfig.searchStrKey,"");
                    if ("".equals(history)) {
                        SPUtils.getInstance().put(AppConfig.searchStrKey, searchString);
                        viewModel.addTemSearch(searchString);
                        viewModel.go2SearchResultActivity(searchString);
                    }else {
                        String[] content = history.split("\\|");
                        for (int s=0;s<content.length;s++) {
                            // A query already in the history opens results without reordering the
                            // history or calling addTemSearch.
                            if (content[s].equals(searchString)) {
                                viewModel.go2SearchResultActivity(searchString);
                                return true;
                            }
                        }

                        String cacheKey = searchString + "|";
                        // History is capped at 15 entries: the new query plus the first 14 old
                        // ones. With 20 stored, cacheKey becomes "q|h0|...|h13|" and the trailing
                        // bar is cut. Shorter histories just get the query prepended.
                        if (content.length >= 14) {
                            for (int j = 0; j < 14; j++) {
                                cacheKey = cacheKey + content[j] + "|";
                            }

                            cacheKey = cacheKey.substring(0, cacheKey.length() - 1);
                        }else {
                            cacheKey = searchString+"|" + history;
                        }
                        viewModel.addTemSearch(searchString);
                        SPUtils.getInstance().put(AppConfig.searchStrKey, cacheKey);
                        viewModel.go2SearchResultActivity(searchString);
                        LogUtils.w("-----cacheKey = " + cacheKey);
                    }
                } else {
                    // Logged in: only addSearchHistory is called here; this branch opens no result
                    // screen.
                    viewModel.addSearchHistory(searchString);
                }

                // Returning true marks the action as handled; other actions return false and get
                // default handling.
                return true;
            }
            return false;
        });

        viewModel.historyFlag.addOnPropertyChangedCallback(new SearchLayoutCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != viewModel) {
            viewModel.resetSelect();
        }
    }
}
