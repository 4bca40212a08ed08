/*
 * Row view model for one shop name in the OrganizationViewModel list; a tap runs ShopSelectAction,
 * which looks this name up among the parent's shops.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class OrganizationItemViewModel extends ItemViewModel<OrganizationViewModel> {
    public ObservableField<String> shopName = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand(new ShopSelectAction(this));

    public OrganizationItemViewModel(@NonNull OrganizationViewModel viewModel, String shopName) {
        super(viewModel);
        // Field initialisers run before the constructor body, so shopName already exists when set
        // is called.
        this.shopName.set(shopName);
    }

}
