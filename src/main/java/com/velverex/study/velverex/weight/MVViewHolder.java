/*
 * Wraps a data binding as a BaseQuickAdapter view holder, keeping the binding so items can set
 * bound variables through getDataViewBinding.
 */
package com.velverex.study.velverex.weight;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Data Binding View Holder
 */

public class MVViewHolder<T extends ViewDataBinding > extends BaseViewHolder {

    T binding = null;

    public MVViewHolder(T o) {
        super(o.getRoot());
        // Forces full-width, content-height rows, replacing any layout params the inflated root
        // had.
        o.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = o;
    }

    public T getDataViewBinding(){
        return binding;
    }

    public BaseViewHolder setQAdapter(BaseQuickAdapter adapter) {
        super.setAdapter(adapter);
        return this;
    }

}
