/*
 * Abstract binding for fragment_home. The constructor receives the banner and five LinearLayouts
 * already located by the subclass and keeps them in public final fields, so screens reach those
 * views directly. The static inflate and bind overloads all route to DataBindingUtil with
 * fragment_home and use the default component unless one is passed. setViewModel is left for the
 * concrete class to implement against the protected viewModel field.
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
import android.widget.LinearLayout;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeFragmentViewModel;

/**
 * Binding base for fragment_home. FragmentHomeBinding supplies setViewModel and the binding pass.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final LinearLayout floorContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout liveNoticeLayout;
    @NonNull
    public final LinearLayout studentLayout;
    @NonNull
    public final LinearLayout teacherLayout;
    /**
     * Set by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected HomeFragmentViewModel viewModel;

    /**
     * Views are assigned to fields in parameter order. Five of them share the LinearLayout type,
     * so a subclass passing them in another order would still compile and swap views silently.
     */
    protected HomeFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.youth.banner.Banner banner, LinearLayout floorContainer, LinearLayout contentLayout, LinearLayout liveNoticeLayout, LinearLayout studentLayout, LinearLayout teacherLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.floorContainer = floorContainer;
        this.contentLayout = contentLayout;
        this.liveNoticeLayout = liveNoticeLayout;
        this.studentLayout = studentLayout;
        this.teacherLayout = teacherLayout;
    }

    public abstract void setViewModel(@Nullable HomeFragmentViewModel viewModel);

    @Nullable
    public HomeFragmentViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation through the component overload: null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<HomeFragmentBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        // Supplies the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_home.
        return (HomeFragmentBinding) bind(component, view, R.layout.fragment_home);
    }
}
