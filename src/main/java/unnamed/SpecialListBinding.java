/*
 * Abstract data-binding class for the activity_spcial_list layout, holding its RecyclerView,
 * SmartRefreshLayout and title TextView plus a bindable SpecialListViewModel. Its static inflate
 * and bind methods create or attach an instance for that layout through DataBindingUtil, using the
 * default binding component unless one is passed. Storing the view model through setViewModel is
 * left to the concrete subclass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SpecialListViewModel;

public abstract class SpecialListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    // variables
    @Bindable
    protected SpecialListViewModel viewModel;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observable fields the
     * subclass may register.
     */
    protected SpecialListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable SpecialListViewModel viewModel);

    /**
     * Returns the view model last stored by the subclass's setViewModel, or null before one is
     * set.
     */
    @Nullable
    public SpecialListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: when true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only when R.layout.activity_spcial_list is bound to this binding class.
        return (SpecialListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_spcial_list, root, attachToRoot, component);
    }

    @NonNull
    public static SpecialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpecialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the view is not attached anywhere and no parent layout
        // params are applied.
        return (SpecialListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_spcial_list, null, false, component);
    }

    public static SpecialListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecialListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Attaches to an already inflated view of this layout instead of inflating a new one.
        return (SpecialListBinding)bind(component, view, R.layout.activity_spcial_list);
    }
}
