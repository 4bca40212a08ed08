/*
 * Binds the activity_download layout to a DownLoadViewModel and exposes its RecyclerView as a
 * public field. Every inflate and bind method passes R.layout.activity_download to the data
 * binding library and casts the result to this type. The overloads without a component use
 * DataBindingUtil's default component. Storing the view model is left to the concrete class that
 * implements setViewModel.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.DownLoadViewModel;

public abstract class ActivityDownloadBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the current model; getViewModel returns it unchanged, and it is null until the
     * concrete class assigns it.
     */
    @Bindable
    protected DownLoadViewModel viewModel;

    protected ActivityDownloadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The concrete binding implements this, and getViewModel reads back whatever it assigns to
     * viewModel.
     */
    public abstract void setViewModel(@Nullable DownLoadViewModel viewModel);

    @Nullable
    public DownLoadViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot follows LayoutInflater rules: with true, the inflated tree is added to
        // root.
        return (ActivityDownloadBinding) DataBindingUtil.inflate(inflater, R.layout.activity_download, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, so the caller must add the root view to a
        // hierarchy.
        return (ActivityDownloadBinding) DataBindingUtil.inflate(inflater, R.layout.activity_download, null, false, component);
    }

    public static ActivityDownloadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDownloadBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_download instead of inflating a new one.
        return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
    }
}
