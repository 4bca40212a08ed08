/*
 * Provides the view-model slot and static inflate and bind helpers for the item_download layout,
 * with no view fields of its own. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. inflate goes through DataBindingUtil with
 * R.layout.item_download, and bind attaches to a view that is already inflated. A subclass stores
 * the view model in setViewModel, and getViewModel reads it back.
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
import com.velverex.study.velverex.activity.viewmodel.DownloadItemViewModel;

/**
 * Binding base for the item_download layout. DownloadItemBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class BaseDownloadItemBinding extends ViewDataBinding {
    @Bindable
    protected DownloadItemViewModel mViewModel;

    /**
     * Only the local field count is passed on, since no views are exposed as fields.
     */
    protected BaseDownloadItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DownloadItemViewModel viewModel);

    @Nullable
    public DownloadItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BaseDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<BaseDownloadItemBinding>inflate(inflater, R.layout.item_download, root, attachToRoot, component);
    }

    @NonNull
    public static BaseDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseDownloadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<BaseDownloadItemBinding>inflate(inflater, R.layout.item_download, null, false, component);
    }

    public static BaseDownloadItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is to this abstract type, and the layout id selects which generated binding is
     * built for the view.
     */
    public static BaseDownloadItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (BaseDownloadItemBinding) bind(component, view, R.layout.item_download);
    }
}
