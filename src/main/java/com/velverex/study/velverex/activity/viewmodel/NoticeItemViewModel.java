/*
 * Row view model for one notice in the NoticeViewModel list. It holds the NoticeBean, and its
 * clickCommand runs a NoticeItemClickAction that receives this row.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.NoticeBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class NoticeItemViewModel extends ItemViewModel<NoticeViewModel> {
  public NoticeBean notice;
  public ReplyCommand clickCommand = new ReplyCommand(new NoticeItemClickAction(this));

  public NoticeItemViewModel(@NonNull NoticeViewModel viewModel, NoticeBean notice) {
    super(viewModel);
    this.notice = notice;
  }
}
