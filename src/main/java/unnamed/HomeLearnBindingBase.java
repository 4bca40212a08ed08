/*
 * Abstract binding for fragment_learn that holds three tab TextViews, an indicator View and a
 * NoScrollViewPager handed in by the subclass constructor. All static inflate and bind overloads
 * end in DataBindingUtil with fragment_learn and substitute the default component when none is
 * given. The inflater-only inflate goes through the component overload with a null parent and
 * attachToRoot false. The protected viewModel field backs getViewModel.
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
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeLearnViewModel;
import com.velverex.study.velverex.weight.NoScrollViewPager;

/**
 * Binding base for the fragment_learn layout. HomeLearnBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class HomeLearnBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView firstTab;
    @NonNull
    public final TextView thirdTab;
    @NonNull
    public final TextView secondTab;
    @NonNull
    public final View indicator;
    @NonNull
    public final NoScrollViewPager viewPager;
    @Bindable
    protected HomeLearnViewModel viewModel;

    /**
     * Parameter order is firstTab, thirdTab, secondTab, so a subclass must pass the third tab
     * before the second. All three are TextViews, so a mix-up still compiles.
     */
    protected HomeLearnBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView firstTab, TextView thirdTab, TextView secondTab, View indicator, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab;
        this.thirdTab = thirdTab;
        this.secondTab = secondTab;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable HomeLearnViewModel viewModel);

    @Nullable
    public HomeLearnViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeLearnBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLearnBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<HomeLearnBindingBase>inflate(inflater, R.layout.fragment_learn, root, attachToRoot, component);
    }

    @NonNull
    public static HomeLearnBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent, attachToRoot false, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeLearnBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<HomeLearnBindingBase>inflate(inflater, R.layout.fragment_learn, null, false, component);
    }

    public static HomeLearnBindingBase bind(@NonNull View view) {
        // Supplies the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HomeLearnBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from fragment_learn.
        return (HomeLearnBindingBase) bind(component, view, R.layout.fragment_learn);
    }
}
