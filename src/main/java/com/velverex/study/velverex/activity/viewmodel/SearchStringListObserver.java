/*
 * Turns a string list response into search result rows. On a success code, each returned string
 * becomes a new Keyword with id -1, is wrapped in a KeywordItemViewModel and is appended to
 * resultItems. resultAdapter is then notified once.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class SearchStringListObserver extends DefaultObserver<BasicResponse<List<String>>> {
    final SearchViewModel searchViewModel;

    SearchStringListObserver(SearchViewModel viewModel) {
        this.searchViewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<String>> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
                // Nothing is cleared first, so the rows add to the existing resultItems; an empty
                // list adds none but still notifies the adapter.
                for (String key : response.getObj()) {
                    Keyword keyword = new Keyword();
                    keyword.setId(-1);
                    keyword.setKeyword(key);
                    KeywordItemViewModel resultItemViewModel = new KeywordItemViewModel(searchViewModel, keyword);
                    searchViewModel.resultItems.add(resultItemViewModel);
                }
                searchViewModel.resultAdapter.notifyDataSetChanged();
            }
        }
    }
}
