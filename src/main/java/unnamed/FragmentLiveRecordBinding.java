/*
 * Holds typed references to the root ConstraintLayout and the RecyclerView of the
 * fragment_live_record layout, together with a LiveRecordViewModel variable. Static methods
 * inflate or bind that layout through DataBindingUtil. The overloads without a component pass the
 * default component on to the component-taking overloads. Setting the view model is left to a
 * concrete subclass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveRecordViewModel;

public abstract class FragmentLiveRecordBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected LiveRecordViewModel viewModel;

    /**
     * The two views are stored as given. Their order must match the caller's order, because the
     * constructor checks nothing.
     */
    protected FragmentLiveRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses DataBindingUtil's default component; the view should be the root of a
     * fragment_live_record layout.
     */
    public static FragmentLiveRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root may be null. attachToRoot decides whether the inflated view is added to root, as
        // with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LiveRecordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so how the model is recorded and when the views refresh depends on the subclass.
     */
    public abstract void setViewModel(@Nullable LiveRecordViewModel viewModel);

    @Deprecated
    public static FragmentLiveRecordBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent component) {
        // The layout id ties the view to fragment_live_record, and the cast narrows the result to
        // this binding type.
        return (FragmentLiveRecordBinding) bind(component, view, R.layout.fragment_live_record);
    }

    @Deprecated
    @NonNull
    public static FragmentLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Same inflation as the three-argument overload, but with an explicit component that may
        // be null.
        return (FragmentLiveRecordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent component) {
        // With a null root and attachToRoot false, the view is returned unattached.
        return (FragmentLiveRecordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_live_record, null, false, component);
    }
}
