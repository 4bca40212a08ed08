/*
 * Fills the search history from the keyword list response. On a success code it flips historyFlag,
 * shows the delete icon only when at least one keyword came back, and adds one
 * KeywordItemViewModel per keyword to historyItems.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.view.View;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class KeywordListObserver extends DefaultObserver<BasicResponse<List<Keyword>>> {
    final SearchViewModel searchViewModel;

    KeywordListObserver(SearchViewModel viewModel) {
        this.searchViewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<Keyword>> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Flipping rather than setting makes each successful load a change for observers of
            // historyFlag.
            searchViewModel.historyFlag.set(!searchViewModel.historyFlag.get());
            if (response.getObj() == null) {
                if (searchViewModel.ivDelete != null) searchViewModel.ivDelete.setVisibility(View.GONE);
            } else {
                if (response.getObj() != null && response.getObj().size() <= 0) {
                    searchViewModel.ivDelete.setVisibility(View.GONE);
                } else {
                    searchViewModel.ivDelete.setVisibility(View.VISIBLE);
                }
                // Items are appended to what historyItems already holds; nothing is cleared here,
                // so 3 keywords loaded onto 3 existing items give 6.
                for (Keyword keyword : response.getObj()) {
                    KeywordItemViewModel historyItemViewModel = new KeywordItemViewModel(searchViewModel, keyword);
                    searchViewModel.historyItems.add(historyItemViewModel);
                }
            }
        }
    }
}
