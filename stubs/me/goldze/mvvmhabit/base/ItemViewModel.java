/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): ItemViewModel, the view model of one
 * list row; it keeps the page's view model and shares its application and lifecycle provider.
 */
package me.goldze.mvvmhabit.base;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleProvider;

public class ItemViewModel<VM extends BaseViewModel> extends BaseViewModel {

    public VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        super(viewModel.getApplication());
        this.viewModel = viewModel;
    }

    @Override
    public LifecycleProvider getLifecycleProvider() {
        return viewModel.getLifecycleProvider();
    }

    /** UI requests of a row go to the page that shows it. */
    @Override
    public UIChangeLiveData getUC() {
        return viewModel.getUC();
    }
}
