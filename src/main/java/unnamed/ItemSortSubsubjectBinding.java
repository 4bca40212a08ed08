/*
 * Typed handle for item_sort_subsubject rows, built by the inflate and bind factories through
 * DataBindingUtil with that layout id. The constructor stores three data-bound views and then
 * exposes two of them again under second names. nameText and tvName are one TextView, and
 * contentLayout and container are one ConstraintLayout, so writes through either name reach the
 * same view. ivMark is not passed in; it is looked up by id in the inflated root.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CategoryItemViewModel;

/**
 * Binding base for the item_sort_subsubject layout. ItemCategoryBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class ItemSortSubsubjectBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    /** The name text under the name SortSubItemBinder uses. */
    @NonNull
    public final TextView tvName;
    /** The row background under the name SortSubItemBinder uses. */
    @NonNull
    public final ConstraintLayout container;
    /** The mark shown on rows that carry a flag (id iv_mark; not a data-bound view). */
    @NonNull
    public final View ivMark;
    @Bindable
    protected CategoryItemViewModel viewModel;

    protected ItemSortSubsubjectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, LinearLayout rootLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        // The same object as nameText, not a copy.
        this.tvName = nameText;
        // The same object as contentLayout.
        this.container = contentLayout;
        // findViewById searches the whole tree under _root, so the mark is found wherever it sits
        // in the layout; it is not one of the tagged binding views.
        this.ivMark = _root.findViewById(R.id.iv_mark);
    }

    public abstract void setViewModel(@Nullable CategoryItemViewModel viewModel);

    @Nullable
    public CategoryItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemSortSubsubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortSubsubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // params.
        return DataBindingUtil.<ItemSortSubsubjectBinding>inflate(inflater, R.layout.item_sort_subsubject, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSortSubsubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSortSubsubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and without attaching.
        return DataBindingUtil.<ItemSortSubsubjectBinding>inflate(inflater, R.layout.item_sort_subsubject, null, false, component);
    }

    public static ItemSortSubsubjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSortSubsubjectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from item_sort_subsubject, because the layout id is
        // what selects the binding class behind the cast.
        return (ItemSortSubsubjectBinding) bind(component, view, R.layout.item_sort_subsubject);
    }
}
