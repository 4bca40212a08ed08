/*
 * Wraps one LearnPageBean as a list item of SubLearnPracticeViewModel, and its command starts
 * practice for that paper through PracticeStartCommand.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.LearnPageBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import unnamed.ReplyCommand;

public class LearnPageItemViewModel extends ItemViewModel<SubLearnPracticeViewModel> {

    public LearnPageBean page;

    /**
     * The command is built during field initialisation, before the constructor assigns page, so
     * PracticeStartCommand can only read page when it is called.
     */
    public ReplyCommand command = new ReplyCommand<>(new PracticeStartCommand(this));

    public LearnPageItemViewModel( @NonNull SubLearnPracticeViewModel viewModel, LearnPageBean page) {
        super(viewModel);
        this.page = page;
    }
}
