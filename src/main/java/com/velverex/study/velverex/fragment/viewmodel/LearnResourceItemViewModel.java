package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.MarvellousBean;

import me.goldze.mvvmhabit.base.ItemViewModel;
import unnamed.ReplyCommand;

/**
 * 学习资源项
 */
public class LearnResourceItemViewModel extends ItemViewModel<SubLearnResourceViewModel> {

    public MarvellousBean resource;

    /**
     * LearnResourceVideoCommand reads resource at click time, so a null resource fails on click, not
     * here.
     */
    public ReplyCommand command = new ReplyCommand<>(new LearnResourceVideoCommand(this));

    public LearnResourceItemViewModel( @NonNull SubLearnResourceViewModel viewModel, MarvellousBean resource) {
        super(viewModel);
        this.resource = resource;
    }
}
