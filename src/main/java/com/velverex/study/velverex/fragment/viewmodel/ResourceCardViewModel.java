/*
 * Wraps one resource bean as a bindable card under any BaseViewModel: the constructor stores the
 * bean in the observable resource field, and clickCommand hands taps to a ResourceClickAction that
 * reads that field when it fires.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.velverex.study.velverex.entity.MarvellousBean;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ReplyCommand;

public class ResourceCardViewModel extends me.goldze.mvvmhabit.base.ItemViewModel<BaseViewModel> {
    public ObservableField<MarvellousBean> resource = new ObservableField<>();
    public ReplyCommand clickCommand = new ReplyCommand(new ResourceClickAction(this));
    public ResourceCardViewModel(@NonNull BaseViewModel viewModel, MarvellousBean bean) {
        super(viewModel);
        resource.set(bean);
    }
}
