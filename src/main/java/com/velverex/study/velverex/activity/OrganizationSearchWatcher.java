/*
 * Filters the organization screen's shop list as the user types, rebuilding the view model's
 * observable list from its full item list on each text change. An item matches when its shop name
 * contains the text or when the initials built from its comma-separated key do. Only onTextChanged
 * does any work.
 */
package com.velverex.study.velverex.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.velverex.study.velverex.activity.viewmodel.ShopItemViewModel;

import java.util.ArrayList;
import java.util.List;

class OrganizationSearchWatcher implements TextWatcher{
    final OrganizationActivity activity;

    OrganizationSearchWatcher(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String searchStr = charSequence.toString();
        // Empty input restores every item, including current ones, which the branch below always
        // leaves out.
        if ("".equals(searchStr)) {
            activity.viewModel.observableItems.clear();
            activity.viewModel.observableItems.addAll(activity.viewModel.items);
        } else {
            List<ShopItemViewModel> list = new ArrayList<>();
            for (ShopItemViewModel model : activity.viewModel.items) {
                if (!model.isCurrent) {
                    String initial = "";
                    String[] keys = model.key.split(",");

                    // first letter of each key part, matched against the upper-cased input
                    for (int i=0; i< keys.length;i++){
                        initial = initial + (keys[i].charAt(0));
                    }

                    // The name test is case-sensitive; the initials test accepts lowercase input:
                    // key "B,J" gives "BJ", which "bj" matches.
                    if (model.shop.get().getShopName().contains(searchStr)
                            || initial.contains(searchStr.toUpperCase())){
                        list.add(model);
                    }
                }
            }

            activity.viewModel.observableItems.clear();
            activity.viewModel.observableItems.addAll(list);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
