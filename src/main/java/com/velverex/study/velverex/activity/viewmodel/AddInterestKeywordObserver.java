/*
 * Handles the reply to a keyword list request for AddInterestViewModel. When the code signals
 * success and the list holds at least one keyword, the list is stored in viewModel.keywords and
 * handed to setOrginKeyword.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class AddInterestKeywordObserver extends DefaultObserver<BasicResponse<List<Keyword>>> {
    final AddInterestViewModel viewModel;

    AddInterestKeywordObserver(AddInterestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<Keyword>> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // An empty list is ignored, so the keywords held before stay in place.
            if (response.getObj().size() > 0) {
                viewModel.keywords = response.getObj();
                viewModel.setOrginKeyword(viewModel.keywords);
            }

        }
    }
}
