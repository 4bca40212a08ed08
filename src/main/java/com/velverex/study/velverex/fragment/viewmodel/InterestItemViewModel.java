/*
 * Row view model for one Keyword in AddInterestViewModel's list. Its clickCommand runs
 * DeleteInterestAction, so clicking the row asks the owner to delete that row.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;
import com.velverex.study.velverex.entity.Keyword;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class InterestItemViewModel extends ItemViewModel<AddInterestViewModel> {
    public Keyword keyword;
    public ReplyCommand clickCommand = new ReplyCommand<>(new DeleteInterestAction(this));

    public InterestItemViewModel(@NonNull AddInterestViewModel viewModel, Keyword keyword) {
        super(viewModel);
        this.keyword = keyword;
    }

}
