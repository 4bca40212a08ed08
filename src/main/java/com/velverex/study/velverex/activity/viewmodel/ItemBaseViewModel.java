/*
 * Adds nothing to the library's raw ItemViewModel. It only passes a BaseViewModel parent to the
 * superclass constructor.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;

public class ItemBaseViewModel extends ItemViewModel {
    public ItemBaseViewModel(@NonNull BaseViewModel viewModel) {
        super(viewModel);
    }
}
