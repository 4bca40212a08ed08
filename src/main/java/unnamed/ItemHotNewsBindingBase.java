/*
 * Gives item_center_information a typed binding whose variable is a HotNewsItemViewModel. All
 * inflate and bind overloads end in DataBindingUtil with R.layout.item_center_information, and the
 * concrete subclass stores models through setViewModel and runs the binding pass over the
 * mViewModel field.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.HotNewsItemViewModel;

/**
 * Binding base for the item_center_information layout. ItemHotNewsBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class ItemHotNewsBindingBase extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
     * until a model is set.
     */
    @Bindable
    protected HotNewsItemViewModel mViewModel;

    protected ItemHotNewsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable HotNewsItemViewModel viewModel);

    @Nullable
    public HotNewsItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemHotNewsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotNewsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The layout id is item_center_information, not a name derived from this class, and every
        // overload inflates or binds that layout.
        return DataBindingUtil.<ItemHotNewsBindingBase>inflate(inflater, R.layout.item_center_information, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotNewsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotNewsBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Null parent and attachToRoot false, so the root comes back detached for the caller to
        // add.
        return DataBindingUtil.<ItemHotNewsBindingBase>inflate(inflater, R.layout.item_center_information, null, false, component);
    }

    public static ItemHotNewsBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHotNewsBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_center_information and casts the result to this
        // type.
        return (ItemHotNewsBindingBase) bind(component, view, R.layout.item_center_information);
    }
}
