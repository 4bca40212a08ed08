/*
 * Wraps one comment for a row in the live comment list and keeps the parent LiveCommentViewModel
 * through ItemViewModel.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.CommentBean;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class LiveCommentItemViewModel extends ItemViewModel<LiveCommentViewModel> {

    public CommentBean comment;

    public LiveCommentItemViewModel(@NonNull LiveCommentViewModel viewModel, CommentBean comment) {
        super(viewModel);
        this.comment = comment;
    }
}
