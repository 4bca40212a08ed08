/*
 * Declares the typed views and static entry points for the activity_organization layout binding.
 * The inflate and bind methods hand the layout to DataBindingUtil, which builds the concrete
 * subclass, and that subclass fills these fields through the constructor. The view model sits in
 * the protected field and reaches the screen only through the subclass's setViewModel.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel;

/**
 * Binding base for the activity_organization layout. ActivityOrganizationBindingImpl supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class ActivityOrganizationBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView subjectList;
    @NonNull
    public final RecyclerView caseList;
    @NonNull
    public final TextView searchButton;
    /** The case list under the name OrganizationActivity uses. */
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected OrganizationViewModel viewModel;

    /**
     * Called only by subclasses after they map the layout. caseList is stored twice, so
     * recyclerView and caseList are the same view object, and an adapter set on one is what the
     * other shows.
     */
    protected ActivityOrganizationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText searchInput, RecyclerView subjectList, RecyclerView caseList, TextView searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.subjectList = subjectList;
        this.caseList = caseList;
        this.searchButton = searchButton;
        this.recyclerView = caseList;
    }

    /**
     * In ActivityOrganizationBindingImpl this stores the model, sets dirty bit 4 and requests a
     * rebind. Passing null binds both lists and the search click to null.
     */
    public abstract void setViewModel(@Nullable OrganizationViewModel viewModel);

    @Nullable
    public OrganizationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, LayoutInflater uses root
        // only to build layout parameters and does not add the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityOrganizationBinding>inflate(inflater, R.layout.activity_organization, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityOrganizationBinding>inflate(inflater, R.layout.activity_organization, null, false, component);
    }

    /**
     * The view must be the root of an inflated activity_organization layout. The default component
     * is used.
     */
    public static ActivityOrganizationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrganizationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityOrganizationBinding) bind(component, view, R.layout.activity_organization);
    }
}
