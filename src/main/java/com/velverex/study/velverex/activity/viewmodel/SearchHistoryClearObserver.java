/*
 * Reacts to the clear-history request of SearchViewModel. Only when the response code equals
 * AppConfig.CODE_SUCCESS does it empty historyItems and notify historyAdapter, so a failed clear
 * leaves the shown history intact.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class SearchHistoryClearObserver extends DefaultObserver<BasicResponse> {
    final SearchViewModel viewModel;

    SearchHistoryClearObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            viewModel.historyItems.clear();
            viewModel.historyAdapter.notifyDataSetChanged();
        }
    }
}
