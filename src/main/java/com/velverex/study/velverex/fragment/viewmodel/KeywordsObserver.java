/*
 * Joins the fetched keywords into MyListViewModel.keyword, then starts the list request.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class KeywordsObserver extends DefaultObserver<BasicResponse<List<Keyword>>> {
    final MyListViewModel viewModel;

    KeywordsObserver(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<List<Keyword>> bean) {
        if (bean.getCode().equals(AppConfig.CODE_SUCCESS)) {
            if (bean.getObj().size() > 0) {
                viewModel.keywordList = bean.getObj();
                for(Keyword k : viewModel.keywordList){
                    // Appends to whatever keyword already holds; for rows "a" and "b" on an empty
                    // start this builds "a|b|".
                    viewModel.keyword = viewModel.keyword+k.getKeyword()+"|";
                }
                // Drops the trailing separator, so "a|b|" becomes "a|b".
                viewModel.keyword = viewModel.keyword.substring(0, viewModel.keyword.length()-1);
            }
        }
        // Runs after every successful response, even an empty list or a code other than
        // CODE_SUCCESS.
        viewModel.netRequest();
    }

}
