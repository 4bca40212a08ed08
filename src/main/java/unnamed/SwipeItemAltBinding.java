/*
 * Data binding base for the item_my_list_2 layout: it keeps the check box and content frame of
 * that layout and the bound MyListItemViewModel, while a subclass implements setViewModel. Every
 * static inflate and bind overload ends in a call carrying the item_my_list_2 layout id, and
 * overloads without a component pass DataBindingUtil's default component.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

/**
 * Binding base for item_my_list_2 (a favourite resource that can be swiped to show delete).
 * DeletableItemBinder scrolls contentLayout to show the delete button and keeps checkBox in step.
 */
public abstract class SwipeItemAltBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout contentLayout;
    /**
     * Read back by getViewModel, which returns null until something assigns this field.
     */
    @Bindable
    protected MyListItemViewModel viewModel;

    protected SwipeItemAltBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(@Nullable MyListItemViewModel viewModel);

    @Nullable
    public MyListItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SwipeItemAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwipeItemAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return DataBindingUtil.<SwipeItemAltBinding>inflate(inflater, R.layout.item_my_list_2, root, attachToRoot, component);
    }

    @NonNull
    public static SwipeItemAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SwipeItemAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null root and false mean the inflated view has no parent and gets no layout params
        // from one.
        return DataBindingUtil.<SwipeItemAltBinding>inflate(inflater, R.layout.item_my_list_2, null, false, component);
    }

    public static SwipeItemAltBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SwipeItemAltBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id selects which binding the mapper builds, so the cast relies on view being
        // the root of an item_my_list_2 layout.
        return (SwipeItemAltBinding) bind(component, view, R.layout.item_my_list_2);
    }
}
