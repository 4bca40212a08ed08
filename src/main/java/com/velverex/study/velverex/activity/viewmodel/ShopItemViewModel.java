/*
 * One shop row in the organization list. It wraps a shop, a key string and a current-shop flag,
 * and its select command switches to the shop through OrgShopClickAction unless the flag is set.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.ShopBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class ShopItemViewModel extends ItemViewModel<OrganizationViewModel> {

    public ObservableField<ShopBean.ShopsBean> shop = new ObservableField<>();
    public ReplyCommand selectCommand = new ReplyCommand(new OrgShopClickAction(this));
    public String key;
    public boolean isCurrent;

    public ShopItemViewModel(@NonNull OrganizationViewModel viewModel, ShopBean.ShopsBean shop, String key, boolean isCurrent) {
        super(viewModel);
        this.shop.set(shop);
        this.key = key;
        this.isCurrent = isCurrent;
    }
}
