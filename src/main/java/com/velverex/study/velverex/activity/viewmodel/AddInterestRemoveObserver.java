/*
 * Removes one keyword item from the view model's self list once the server confirms the remove
 * request, then refreshes the adapter.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.fragment.viewmodel.InterestItemViewModel;
import com.velverex.study.velverex.utils.DefaultObserver;

class AddInterestRemoveObserver extends DefaultObserver<BasicResponse<CategoryBean>> {
    final AddInterestViewModel viewModel;
    final InterestItemViewModel keywordItem;

    AddInterestRemoveObserver(AddInterestViewModel viewModel, InterestItemViewModel keywordItem1) {
        this.viewModel = viewModel;
        this.keywordItem = keywordItem1;
    }

    @Override
    public void onSuccess(BasicResponse<CategoryBean> response) {
        if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {

            // List.remove matches by equals, so the keywordItem given at construction must still
            // be in selfItems; if it is absent the list stays as it was. A non-success code
            // changes nothing.
            viewModel.selfItems.remove(keywordItem);
            viewModel.selfAdapter.notifyDataSetChanged();

        }


    }
}
