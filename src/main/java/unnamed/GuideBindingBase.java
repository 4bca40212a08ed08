/*
 * Gives typed entry points for the activity_guide layout. The static inflate and bind overloads
 * all funnel into DataBindingUtil with that layout id, fill in the default component when none is
 * given, and return the binding as this abstract type. It keeps the GuideViewModel field that the
 * concrete binding's setViewModel writes and getViewModel reads; this base holds no views.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.GuideViewModel;

/**
 * Binding base for activity_guide. GuideActivity finds its views itself; GuideFragmentBinding binds the root.
 */
public abstract class GuideBindingBase extends ViewDataBinding {
    @Bindable
    protected GuideViewModel viewModel;

    protected GuideBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Left to the subclass, which stores the model in viewModel, raises its dirty bit and
     * schedules a pass.
     */
    public abstract void setViewModel(@Nullable GuideViewModel viewModel);

    @Nullable
    public GuideViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GuideBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<GuideBindingBase>inflate(inflater, R.layout.activity_guide, root, attachToRoot, component);
    }

    @NonNull
    public static GuideBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation through the component overload: null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<GuideBindingBase>inflate(inflater, R.layout.activity_guide, null, false, component);
    }

    public static GuideBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GuideBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from activity_guide.
        return (GuideBindingBase) bind(component, view, R.layout.activity_guide);
    }
}
