/*
 * Command action that opens the WebInformation screen for one hot-news item. It puts the item's id
 * under the key "id" and starts the screen through the item's owning view model, which it casts to
 * CenterInformationViewModel.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.os.Bundle;

import com.velverex.study.velverex.activity.WebInformation;

import unnamed.ActionNoParam;

class CenterInformationOpenAction implements ActionNoParam {

    final HotNewsItemViewModel item;

    CenterInformationOpenAction(HotNewsItemViewModel model) {
        this.item = model;
    }

    @Override
    public void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.hotNews.getId());
        ((CenterInformationViewModel) item.viewModel).startActivity(WebInformation.class, bundle);
    }
}
