/*
 * View model for the search result screen; its search and clear commands each wrap their own
 * SearchResultFinishAction instance, so both run the same action type on this view model.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ReplyCommand;

public class SearchResultViewModel extends BaseViewModel{

    public ReplyCommand searchCommand = new ReplyCommand(new SearchResultFinishAction(this));
    public ReplyCommand clearCommand = new ReplyCommand(new SearchResultFinishAction(this));

    public SearchResultViewModel(@NonNull Application application) {
        super(application);
    }
}
