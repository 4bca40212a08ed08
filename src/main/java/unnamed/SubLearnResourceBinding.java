/*
 * Base binding for the fragment_sublearn_resource layout. It holds the SmartRefreshLayout from
 * that layout and a bindable SubLearnResourceViewModel, which concrete subclasses store through
 * setViewModel. The static bind and inflate methods create instances and cast the result to this
 * type. The overloads without a DataBindingComponent pass DataBindingUtil's default component.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnResourceViewModel;

public abstract class SubLearnResourceBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Read through getViewModel and written only by a subclass's setViewModel.
     */
    @Bindable
    protected SubLearnResourceViewModel viewModel;

    protected SubLearnResourceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    /**
     * Attaches to a view that has already been inflated, which is expected to come from
     * fragment_sublearn_resource.
     */
    public static SubLearnResourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SubLearnResourceBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's static bind looks up the binding class by this layout id.
        return (SubLearnResourceBinding)bind(bindingComponent, view, R.layout.fragment_sublearn_resource);
    }

    @NonNull
    public static SubLearnResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubLearnResourceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return (SubLearnResourceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sublearn_resource,
                null, false, bindingComponent);
    }

    @NonNull
    public static SubLearnResourceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SubLearnResourceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, LayoutInflater adds the inflated layout to root; a non-null
        // root also supplies the layout parameters.
        return (SubLearnResourceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sublearn_resource,
                root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable SubLearnResourceViewModel viewModel);

    @Nullable
    public SubLearnResourceViewModel getViewModel() {
        return viewModel;
    }
}
