/*
 * Binds one HotNewsBean in the CenterInformationViewModel list and exposes clickCommand, which
 * runs CenterInformationOpenAction with this item so the action can reach the bean and the parent
 * view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.HotNewsBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class HotNewsItemViewModel extends ItemViewModel<CenterInformationViewModel> {

    public HotNewsBean hotNews;
    public ReplyCommand clickCommand;

    public HotNewsItemViewModel(@NonNull CenterInformationViewModel viewModel, HotNewsBean hotNews) {
        super(viewModel);
        clickCommand = new ReplyCommand(new CenterInformationOpenAction(this));
        this.hotNews = hotNews;
    }

}
