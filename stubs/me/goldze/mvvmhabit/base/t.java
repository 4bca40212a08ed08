/*
 * Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served): the base fragment under the short name
 * the callers use; it is a BaseFragment, so its subclasses go into lists of BaseFragment.
 */
package me.goldze.mvvmhabit.base;

import android.databinding.ViewDataBinding;

public abstract class t<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {
}
