/*
 * Backs one keyword row on the search screen. A tap flips the keyword's selection flag, redraws
 * both of the parent's lists and then opens the search result screen with the keyword text under
 * the "keyword" key.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.activity.SearchResultActivity;
import com.velverex.study.velverex.entity.Keyword;

import me.goldze.mvvmhabit.base.ItemViewModel;

import unnamed.ReplyCommand;

public class KeywordItemViewModel extends ItemViewModel<SearchViewModel> {
    public ObservableField<Keyword> keyword = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand<>(() -> {
        //切换选择状态
        keyword.get().setSelect(!keyword.get().isSelect());
        // Either adapter may still be null, so each one is refreshed only when it exists. The flag
        // lives on the shared Keyword object, so every adapter that shows it must redraw.
        if (viewModel.historyAdapter != null) {
            viewModel.historyAdapter.notifyDataSetChanged();
        }
        if (viewModel.resultAdapter != null) {
            viewModel.resultAdapter.notifyDataSetChanged();
        }

        //携带keyword跳转
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword.get().getKeyword());
        viewModel.startActivity(SearchResultActivity.class, bundle);
    });

    public KeywordItemViewModel(@NonNull SearchViewModel viewModel, Keyword keyword) {
        super(viewModel);
        this.keyword.set(keyword);
    }
}
