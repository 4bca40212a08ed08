/*
 * A view model for the learn tab with no state of its own. netRequest has an empty body, so
 * calling it sends no request.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class HomeLearnViewModel extends BaseViewModel {
    public HomeLearnViewModel(@NonNull Application application) {
        super(application);
    }

    public void netRequest(){

    }
}
