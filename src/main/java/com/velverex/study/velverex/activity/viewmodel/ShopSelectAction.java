/*
 * Handles a tap on a shop name. It refills the parent OrganizationViewModel's observableItems from
 * items, then sets pageIndexLiveData to the index of the first entry whose shop name equals the
 * tapped name. When no entry matches, it only shows a toast with the name.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.ToastUtils;

import unnamed.ActionNoParam;

class ShopSelectAction implements ActionNoParam {
    final OrganizationItemViewModel item;

    ShopSelectAction(OrganizationItemViewModel item){
        this.item=item;
    }

    @Override
    public void call() {
        // Clearing and refilling first makes each index i match the same position in items.
        item.viewModel.observableItems.clear();
        item.viewModel.observableItems.addAll(item.viewModel.items);
        for (int i = 0; i < item.viewModel.observableItems.size(); i++) {
            if (item.viewModel.observableItems.get(i).shop.get().getShopName().equals(item.shopName.get())){
                item.viewModel.pageIndexLiveData.setValue(i);
                return;
            }
        }
        ToastUtils.showLong("点击"+item.shopName.get());
    }
}
