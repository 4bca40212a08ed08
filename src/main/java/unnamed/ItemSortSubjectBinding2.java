/*
 * Abstract data-binding base for the item_sort_subject layout. It exposes the layout's TextView
 * and a bindable CategoryPositionViewModel that subclasses store through setViewModel. The static
 * bind and inflate overloads without a component delegate to the component-taking ones with
 * DataBindingUtil's default component, and the result is cast to this type.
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
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CategoryPositionViewModel;

public abstract class ItemSortSubjectBinding2  extends ViewDataBinding {

    /** Bind layout views to Android widgets. */
    public static ItemSortSubjectBinding2 bind(@NonNull View view) {
        // Uses the default component. The cast in the overload below only succeeds when the view's
        // layout binds to this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** Bind layout views to Android widgets. */
    @Deprecated
    public static ItemSortSubjectBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSortSubjectBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.item_sort_subject);
    }
    /** Inflate the ItemBinding from the inflater. */
    @NonNull
    public static ItemSortSubjectBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through to the inflater, so root supplies the layout params
        // and attachToRoot decides whether the row is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** Inflate the ItemBinding from the inflater. */
    @Deprecated
    @NonNull
    public static ItemSortSubjectBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSortSubjectBinding2)DataBindingUtil.inflate(inflater, R.layout.item_sort_subject, root, attachToRoot, bindingComponent);
    }
    /** Inflate the ItemBinding from the inflater. */
    @NonNull
    public static ItemSortSubjectBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Inflate the ItemBinding from the inflater. */
    @Deprecated
    @NonNull
    public static ItemSortSubjectBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSortSubjectBinding2)DataBindingUtil.inflate(inflater, R.layout.item_sort_subject, null, false, bindingComponent);
    }


    // views
    @NonNull
    public final TextView textView;
    // variables
    @Bindable
    protected CategoryPositionViewModel viewModel;


    /**
     * localFieldCount is the number of observable fields the concrete subclass watches, and it is
     * handed unchanged to ViewDataBinding.
     */
    protected ItemSortSubjectBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * Implementations are expected to store the model in viewModel so that getViewModel returns
     * it.
     */
    public abstract void setViewModel(@Nullable CategoryPositionViewModel ViewModel);

    @Nullable
    public CategoryPositionViewModel getViewModel() {
        return viewModel;
    }
}
