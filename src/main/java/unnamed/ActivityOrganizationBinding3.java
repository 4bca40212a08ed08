/*
 * Holds typed references to the list, search field and clear button of the activity_organization2
 * layout, and to the bindable OrganizationViewModel2. Every static inflate and bind method ends in
 * DataBindingUtil or ViewDataBinding with that one layout id. The shorter overloads fill in the
 * default DataBindingComponent. setViewModel is abstract, so a concrete subclass decides how the
 * model's values reach the three views.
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel2;

public abstract class ActivityOrganizationBinding3 extends ViewDataBinding {
    @NonNull
    public final ExpandableListView organizationList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearButton;

    /**
     * Backing field for the bindable view model. It is null until a subclass sets it through
     * setViewModel, and getViewModel returns it unchanged.
     */
    @Bindable
    protected OrganizationViewModel2 mViewModel;

    /**
     * The views arrive already resolved from the inflated hierarchy. _localFieldCount is passed to
     * ViewDataBinding as the number of observed fields.
     */
    protected ActivityOrganizationBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           ExpandableListView organizationList, EditText searchInput, ImageView clearButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.organizationList = organizationList;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
    }

    public abstract void setViewModel(@Nullable OrganizationViewModel2 viewModel);

    @Nullable
    public OrganizationViewModel2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOrganizationBinding3 inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Differs from the four-argument form only in using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrganizationBinding3 inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast narrows DataBindingUtil's generic result. With attachToRoot true the inflated
        // view is added to root; otherwise root only supplies layout parameters.
        return (ActivityOrganizationBinding3) DataBindingUtil.<ActivityOrganizationBinding3>inflate(inflater, R.layout.activity_organization2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrganizationBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrganizationBinding3 inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent component) {
        // Inflates with a null parent and false, so the views are detached and get no parent
        // layout parameters.
        return (ActivityOrganizationBinding3) DataBindingUtil.<ActivityOrganizationBinding3>inflate(inflater, R.layout.activity_organization2, null, false, component);
    }

    public static ActivityOrganizationBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrganizationBinding3 bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an already inflated view of this layout through ViewDataBinding's protected static
        // bind, using the same layout id as inflate.
        return (ActivityOrganizationBinding3) bind(component, view, R.layout.activity_organization2);
    }
}
