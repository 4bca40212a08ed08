/*
 * Holds the product name view of the item_center_list_live layout and a CenterItemViewModel
 * variable, with static factories that inflate that layout or bind a view already inflated from
 * it. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that takes one. getViewModel returns whatever the subclass's
 * setViewModel last stored in the protected field.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;

/**
 * Binding base for the item_center_list_live layout. BaseLiveNoticeBindingImpl supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class BaseLiveNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView productNameText;
    /**
     * Null until setViewModel runs. BaseLiveNoticeBindingImpl's binding pass then leaves its texts
     * null and hides the live view.
     */
    @Bindable
    protected CenterItemViewModel viewModel;

    /**
     * BaseLiveNoticeBindingImpl passes 0 for _localFieldCount because it observes no fields.
     */
    protected BaseLiveNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView productNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productNameText = productNameText;
    }

    public abstract void setViewModel(@Nullable CenterItemViewModel viewModel);

    @Nullable
    public CenterItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only lends layout params and the row stays detached from
        // it.
        return DataBindingUtil.<BaseLiveNoticeBinding>inflate(inflater, R.layout.item_center_list_live, root, attachToRoot, component);
    }

    @NonNull
    public static BaseLiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseLiveNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<BaseLiveNoticeBinding>inflate(inflater, R.layout.item_center_list_live, null, false, component);
    }

    public static BaseLiveNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseLiveNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from item_center_list_live.
        return (BaseLiveNoticeBinding) bind(component, view, R.layout.item_center_list_live);
    }
}
