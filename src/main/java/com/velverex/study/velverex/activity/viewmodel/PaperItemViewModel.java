/*
 * Holds one row of a test paper: either an unanswered question or an answered entry, plus its
 * display number and an enabled flag for the layout. The constructor used decides which of the two
 * beans is set, and the other stays null.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.PaperAnswer;
import com.velverex.study.velverex.entity.PaperAnswered;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class PaperItemViewModel extends ItemViewModel {

    /**
     * 试题实体
     */
    public PaperAnswer.PaperBean.QuestionsBean questionBean;
    public PaperAnswered.PaperBean.AnswersBean answerBean;
    /**
     * Display number. ViewPaperViewModel passes numbers starting at 1 for questions and starting
     * at 0 for answered entries.
     */
    public int index;
    public ObservableBoolean enabled = new ObservableBoolean();
    public BindingRecyclerViewAdapter itemBinding = new BindingRecyclerViewAdapter<>();


    /**
     * Question-row form: the enabled state is copied into the observable, and answerBean stays
     * null.
     */
    public PaperItemViewModel(@NonNull BaseViewModel viewModel, int index, boolean enabled, PaperAnswer.PaperBean.QuestionsBean questionBean) {
        super(viewModel);
        this.index = index;
        this.enabled.set(enabled);
        this.questionBean = questionBean;
    }

    /**
     * Answered-row form: questionBean stays null.
     */
    public PaperItemViewModel(@NonNull BaseViewModel viewModel, int index, boolean enabled, PaperAnswered.PaperBean.AnswersBean answerBean) {
        super(viewModel);
        this.index = index;
        this.enabled.set(enabled);
        this.answerBean = answerBean;
    }

}
