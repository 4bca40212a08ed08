package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.activity.SearchResultActivity;
import com.velverex.study.velverex.entity.Keyword;

import me.goldze.mvvmhabit.base.v;

import unnamed.ReplyCommand;

/**
 * Keyword row whose click toggles its selection and then opens the search results.
 */
public class KeywordItemViewModel extends v<SearchViewModel> {
    public ObservableField<Keyword> keyword = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand<>(() -> {
        //切换选择状态
        keyword.get().setSelect(!keyword.get().isSelect());
        // Each adapter is notified only when it is set.
        if (a.historyAdapter != null) {
            a.historyAdapter.notifyDataSetChanged();
        }
        if (a.resultAdapter != null) {
            a.resultAdapter.notifyDataSetChanged();
        }

        //携带keyword跳转
        Bundle bundle = new Bundle();
        // SearchResultActivity receives the keyword text under the key "keyword".
        bundle.putString("keyword", keyword.get().getKeyword());
        a.startActivity(SearchResultActivity.class, bundle);
    });

    public KeywordItemViewModel(@NonNull SearchViewModel viewModel, Keyword keyword) {
        super(viewModel);
        this.keyword.set(keyword);
    }
}
