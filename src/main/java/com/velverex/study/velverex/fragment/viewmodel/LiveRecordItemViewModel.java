/*
 * Wraps one live record for a list row. Tapping the row runs LiveSwitchPlayCommand, which reads
 * record only when called, so replacing record changes what gets played.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.LiveRecordBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class LiveRecordItemViewModel extends ItemViewModel<LiveRecordViewModel> {

    public LiveRecordBean record;

    public ReplyCommand command = new ReplyCommand<>(new LiveSwitchPlayCommand(this));

    public LiveRecordItemViewModel(@NonNull LiveRecordViewModel viewModel, LiveRecordBean record) {
        super(viewModel);
        this.record = record;
    }
}
