/*
 * Holds one home notice for a list row and exposes a tap command that opens that notice's screen.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.LiveNoticeBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class HomeNoticeItemViewModel extends ItemViewModel<HomeFragmentViewModel> {

    public ObservableField<LiveNoticeBean> notice = new ObservableField<>();

    /**
     * This is built before the constructor body sets notice. That works because HomeNoticeCommand
     * reads the field only when the row is tapped.
     */
    public ReplyCommand command = new ReplyCommand<>(new HomeNoticeCommand(this));

    public HomeNoticeItemViewModel(@NonNull HomeFragmentViewModel viewModel, LiveNoticeBean notice) {
        super(viewModel);
        this.notice.set(notice);
    }
}
