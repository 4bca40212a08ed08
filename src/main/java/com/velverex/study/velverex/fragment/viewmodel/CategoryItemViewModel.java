/*
 * Row view model holding one category bean; its clickCommand runs CategoryClickAction against this
 * row.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.CategoryBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class CategoryItemViewModel extends ItemViewModel {

    public CategoryBean.CategorysBean category =new CategoryBean.CategorysBean();

    /**
     * The action is built during field initialisation, but it reads category only when called, so
     * it sees the bean the constructor assigns.
     */
    public ReplyCommand clickCommand = new ReplyCommand<>(new CategoryClickAction(this));

    public CategoryItemViewModel(@NonNull BaseViewModel viewModel, CategoryBean.CategorysBean category) {
        super(viewModel);
        this.category = category;
    }

}
