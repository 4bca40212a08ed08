/*
 * Gives typed access to the activity_information views and a bindable web-information view model.
 * Every inflate and bind overload funnels into one call carrying the same layout id, filling in
 * the default component, a null parent or attachToRoot false when the caller leaves them out. The
 * view model starts null until the subclass's setViewModel stores one.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.WebInformationViewModel;

/**
 * Binding base for the activity_information layout. WebInformationBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final WebView webView;
    /**
     * Starts null, so getViewModel can return null before any model is set.
     */
    @Bindable
    protected WebInformationViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected BindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RelativeLayout titleLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleLayout = titleLayout;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebInformationViewModel viewModel);

    @Nullable
    public WebInformationViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // Both the parented and parentless paths use R.layout.activity_information, so a layout
        // change must be made in both.
        return DataBindingUtil.<BindingBase>inflate(inflater, R.layout.activity_information, root, attachToRoot, component);
    }

    @NonNull
    public static BindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent, layout_ attributes on the layout's root element are ignored and the
        // view comes back detached.
        return DataBindingUtil.<BindingBase>inflate(inflater, R.layout.activity_information, null, false, component);
    }

    public static BindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for views inflated from activity_information.
        return (BindingBase) bind(component, view, R.layout.activity_information);
    }
}
