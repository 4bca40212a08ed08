/*
 * List item view model bound to OrganizationViewModel2 that holds no state of its own beyond its
 * parent.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class Organization2ItemViewModel extends ItemViewModel<OrganizationViewModel2> {

    public Organization2ItemViewModel(@NonNull OrganizationViewModel2 viewModel) {
        super(viewModel);
    }
}
