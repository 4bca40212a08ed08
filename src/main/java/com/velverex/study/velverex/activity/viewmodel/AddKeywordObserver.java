/*
 * Adds a newly created keyword to the view model's self list once the server returns a success
 * code. The popup's text field is cleared and the returned Keyword is wrapped in an
 * InterestItemViewModel. The item goes in at index 0, so the newest keyword shows first, and then
 * the adapter is refreshed.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.Keyword;
import com.velverex.study.velverex.fragment.viewmodel.InterestItemViewModel;
import com.velverex.study.velverex.utils.DefaultObserver;

class AddKeywordObserver extends DefaultObserver<BasicResponse<Keyword>> {
    final AddInterestViewModel viewModel;

    AddKeywordObserver(AddInterestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse<Keyword> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
            Keyword keyword = response.getObj();
            viewModel.commentPopWindow.getEtNick().setText("");
            InterestItemViewModel keywordItem = new InterestItemViewModel(viewModel, keyword);
            viewModel.selfItems.add(0, keywordItem);
            viewModel.selfAdapter.notifyDataSetChanged();
        }


    }
}
