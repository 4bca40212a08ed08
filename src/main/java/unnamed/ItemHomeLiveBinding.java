/*
 * Typed binding for the item_home_live layout. It holds a bindable HomeNoticeItemViewModel and
 * exposes no view fields of its own. The short inflate and bind overloads supply DataBindingUtil's
 * default component and forward to the longer ones. The longer ones hand R.layout.item_home_live
 * to DataBindingUtil.inflate or ViewDataBinding.bind. The object returned is a concrete subclass,
 * which must implement setViewModel.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;

public abstract class ItemHomeLiveBinding extends ViewDataBinding {
    /**
     * Read back by getViewModel; it is null until a model is assigned.
     */
    @Bindable
    protected com.velverex.study.velverex.fragment.viewmodel.HomeNoticeItemViewModel mViewModel;

    /**
     * Passes the count of observed fields through; this class keeps no view references, so its
     * subclass looks up its own.
     */
    protected ItemHomeLiveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so the concrete binding decides how storing the model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable com.velverex.study.velverex.fragment.viewmodel.HomeNoticeItemViewModel viewModel);

    @Nullable
    public com.velverex.study.velverex.fragment.viewmodel.HomeNoticeItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; false uses root only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot() to a view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeLiveBinding bind(@NonNull View view) {
        // The view must already be an inflated item_home_live tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeLiveBinding>inflate(inflater, R.layout.item_home_live, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemHomeLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHomeLiveBinding>inflate(inflater, R.layout.item_home_live, null, false, bindingComponent);
    }
    @Deprecated
    public static ItemHomeLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the base bind call resolving this view against the item_home_live
        // layout id.
        return (ItemHomeLiveBinding)bind(bindingComponent, view, R.layout.item_home_live);
    }
}
