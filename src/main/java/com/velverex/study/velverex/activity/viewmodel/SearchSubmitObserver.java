/*
 * Runs after a keyword is submitted. On a success code it adds the keyword to the local history
 * through addTemSearch, unless a history item already has exactly that text, and then always opens
 * the result screen via go2SearchResultActivity.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class SearchSubmitObserver extends DefaultObserver<BasicResponse> {
    final SearchViewModel searchViewModel;
    final String keyword;

    SearchSubmitObserver(SearchViewModel viewModel, String name) {
        searchViewModel = viewModel;
        keyword = name;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            boolean exist = false;
            for (int i = 0; i < searchViewModel.historyItems.size(); i++) {
                KeywordItemViewModel viewModel = searchViewModel.historyItems.get(i);
                // The match uses equals, so it is case-sensitive: with history java and kotlin,
                // submitting Java counts as new and is added.
                if (viewModel.keyword.get().getKeyword().equals(keyword)) {
                    exist = true;
                }
            }
            if (!exist) {
                searchViewModel.addTemSearch(keyword);
            }
            searchViewModel.go2SearchResultActivity(keyword);
        }
    }
}
