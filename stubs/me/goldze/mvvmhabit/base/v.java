/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): the item view model under the short
 * name the callers use; field a is the page's view model (the same object as viewModel).
 */
package me.goldze.mvvmhabit.base;

import android.support.annotation.NonNull;

public class v<VM extends BaseViewModel> extends ItemViewModel<VM> {

    public VM a;

    public v(@NonNull VM viewModel) {
        super(viewModel);
        this.a = viewModel;
    }
}
