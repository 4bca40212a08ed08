/*
 * Holds the feedback text, which starts as an empty string rather than null. Its submit and clear
 * commands wrap FinishSuggestionAction and SubmitFeedbackAction built with this view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ReplyCommand;

public class SuggestionViewModel extends BaseViewModel
{
    public ObservableField<String> content = new ObservableField<>("");
    public ReplyCommand submitCommand = new ReplyCommand(new FinishSuggestionAction(this));
    public ReplyCommand clearCommand = new ReplyCommand(new SubmitFeedbackAction(this));

    public SuggestionViewModel(@NonNull Application application)
    {
        super(application);
    }
}
