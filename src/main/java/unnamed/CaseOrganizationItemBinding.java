/*
 * Typed binding for the item_case_organization layout that holds an OrganizationItemViewModel.
 * Every static inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind
 * with that one layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass implements setViewModel to store the
 * model in the viewModel field, and getViewModel reads it back.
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
import com.velverex.study.velverex.activity.viewmodel.OrganizationItemViewModel;

public abstract class CaseOrganizationItemBinding extends ViewDataBinding {
    @Bindable
    protected OrganizationItemViewModel viewModel;

    protected CaseOrganizationItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrganizationItemViewModel viewModel);

    @Nullable
    public OrganizationItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CaseOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaseOrganizationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent and attachToRoot
        // false, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CaseOrganizationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaseOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CaseOrganizationItemBinding>inflate(inflater, R.layout.item_case_organization, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CaseOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CaseOrganizationItemBinding>inflate(inflater, R.layout.item_case_organization, null, false, component);
    }

    @Deprecated
    public static CaseOrganizationItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the view having been inflated from item_case_organization.
        return (CaseOrganizationItemBinding)bind(component, view, R.layout.item_case_organization);
    }
}
