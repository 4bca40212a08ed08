/*
 * Base binding for R.layout.activity_security. It holds the icon, title and content views and the
 * bound SecurityViewModel, and offers the bind and inflate entry points. The shorter overloads
 * pass DataBindingUtil's default component on to the deprecated overloads, which take an explicit
 * DataBindingComponent and cast the binding returned for this layout. setViewModel is left to the
 * subclass, which marks the view-model bindings dirty and schedules a rebind.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SecurityViewModel;

public abstract class SecurityActivityBinding extends ViewDataBinding {

    @Bindable
    protected SecurityViewModel viewModel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView content;

    /**
     * _localFieldCount is how many observable objects this binding can register for change
     * callbacks.
     */
    protected SecurityActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView title, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.content = content;
    }

    public static SecurityActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SecurityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SecurityViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable SecurityViewModel viewModel);

    @Deprecated
    public static SecurityActivityBinding bind(@NonNull View view,
        @Nullable DataBindingComponent _bindingComponent) {
        // The cast assumes the view was laid out from activity_security.
        return (SecurityActivityBinding)bind(_bindingComponent, view, R.layout.activity_security);
    }

    @Deprecated
    @NonNull
    public static SecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (SecurityActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_security, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static SecurityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent _bindingComponent) {
        // With a null parent the inflated root is not attached, and the root's layout params are
        // not resolved against any parent.
        return (SecurityActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_security, null, false, _bindingComponent);
    }
}
