/*
 * Row view model that pairs a category bean with its list position; a click runs
 * SubjectChangeAction, which passes both to the owning view model.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.CategoryBean;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class CategoryPositionViewModel extends ItemViewModel {

    public CategoryBean.CategorysBean category =new CategoryBean.CategorysBean();

    public ReplyCommand clickCommand = new ReplyCommand<>(new SubjectChangeAction(this));

    public CategoryPositionViewModel(@NonNull BaseViewModel viewModel, CategoryBean.CategorysBean category,int position) {
        super(viewModel);
        this.category = category;
        this.position = position;
    }

    /**
     * Package-private so SubjectChangeAction can read it. It is set once, by the constructor.
     */
    int position;

}
