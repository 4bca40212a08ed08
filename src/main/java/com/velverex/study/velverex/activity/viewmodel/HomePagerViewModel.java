/*
 * Home pager view model with no state or commands of its own; it only passes the Application to
 * BaseViewModel.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HomePagerViewModel extends BaseViewModel {
    public HomePagerViewModel(@NonNull Application application) {
        super(application);
    }

}
