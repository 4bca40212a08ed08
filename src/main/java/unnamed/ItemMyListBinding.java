/*
 * Declares the two views shared by the swipeable course row, a checkbox and a frame, plus the view
 * model slot that subclasses fill in setViewModel. Every static inflate and bind method resolves
 * to item_my_list_1, so DataBindingUtil picks the concrete binding from that layout, and each
 * short overload supplies DataBindingUtil's default component.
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
 * Binding base for item_my_list_1 (a favourite course that can be swiped to show delete).
 * DeletableItemBinder scrolls constraintLayout to show the delete button and keeps checkBox in step.
 */
public abstract class ItemMyListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout constraintLayout;
    /**
     * Subclasses assign this in setViewModel; getViewModel returns it unchanged and yields null
     * until the first call.
     */
    @Bindable
    protected MyListItemViewModel viewModel;

    /**
     * The subclass finds both views in its bindings array; this constructor only stores them.
     */
    protected ItemMyListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, FrameLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.constraintLayout = constraintLayout;
    }

    public abstract void setViewModel(@Nullable MyListItemViewModel viewModel);

    @Nullable
    public MyListItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The layout id decides which concrete binding is returned, so item_my_list_1 must stay
        // the layout this class stands for.
        return DataBindingUtil.<ItemMyListBinding>inflate(inflater, R.layout.item_my_list_1, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the returned root is detached and has no parent layout params.
        return DataBindingUtil.<ItemMyListBinding>inflate(inflater, R.layout.item_my_list_1, null, false, component);
    }

    public static ItemMyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view is the root of an item_my_list_1 layout.
        return (ItemMyListBinding) bind(component, view, R.layout.item_my_list_1);
    }
}
