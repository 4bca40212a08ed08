/*
 * Exposes the web view of the live detail layout and a view model slot to callers, and leaves
 * setViewModel and the binding pass to a subclass. The static inflate and bind overloads all end
 * in DataBindingUtil with fragment_live_detail. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent().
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
import android.webkit.WebView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveDetailViewModel;

/**
 * Binding base for the fragment_live_detail layout. LiveDetailBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class LiveDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    /**
     * getViewModel returns whatever the subclass last stored here, which is null before the first
     * setViewModel call.
     */
    @Bindable
    protected LiveDetailViewModel mViewModel;

    protected LiveDetailBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable LiveDetailViewModel viewModel);

    @Nullable
    public LiveDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * LayoutInflater uses attachToRoot only when root is non-null. When a root is given, the
     * inflated layout also takes its layout parameters from that root.
     */
    @NonNull
    public static LiveDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LiveDetailBindingBase>inflate(inflater, R.layout.fragment_live_detail, root, attachToRoot, component);
    }

    @NonNull
    public static LiveDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LiveDetailBindingBase>inflate(inflater, R.layout.fragment_live_detail, null, false, component);
    }

    public static LiveDetailBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from fragment_live_detail. A binding for any other
     * layout type throws ClassCastException here.
     */
    public static LiveDetailBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LiveDetailBindingBase) bind(component, view, R.layout.fragment_live_detail);
    }
}
