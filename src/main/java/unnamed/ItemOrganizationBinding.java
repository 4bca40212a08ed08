/*
 * Abstract data binding for the item_orgnization row layout, holding a bindable ShopItemViewModel
 * that subclasses set through setViewModel. Every inflate overload ends in DataBindingUtil.inflate
 * with that layout, filling in the default DataBindingComponent when none is given, and the bind
 * overloads wrap an already inflated view the same way. The casts assume the binding generated for
 * that layout is a subclass of this type.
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

import com.velverex.study.velverex.activity.viewmodel.ShopItemViewModel;

public abstract class ItemOrganizationBinding extends ViewDataBinding {
    @Bindable
    protected ShopItemViewModel mViewModel;

    protected ItemOrganizationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ShopItemViewModel viewModel);

    @Nullable
    public ShopItemViewModel getViewModel() {
        return mViewModel;
    }
    @Deprecated
    @NonNull
    public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemOrganizationBinding)DataBindingUtil.inflate(inflater, com.velverex.study.velverex.R.layout.item_orgnization, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is inflated detached (null root, attachToRoot false), so no
        // parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemOrganizationBinding)DataBindingUtil.inflate(inflater, com.velverex.study.velverex.R.layout.item_orgnization, null, false, component);
    }
    @Deprecated
    public static ItemOrganizationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemOrganizationBinding)ViewDataBinding.bind(component, view, com.velverex.study.velverex.R.layout.item_orgnization);
    }
    /**
     * Binds a view already inflated from item_orgnization; the view must come from that layout for
     * the cast to hold.
     */
    public static ItemOrganizationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
