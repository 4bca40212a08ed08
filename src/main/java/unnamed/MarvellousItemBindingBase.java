/*
 * Binds the item_home_marvellous layout to a ResourceCardViewModel. The static inflate overloads
 * create the layout through DataBindingUtil, and the bind overloads wrap a view that is already
 * inflated. Each overload falls back to the default DataBindingComponent when none is given. The
 * subclass stores the view model through setViewModel, and getViewModel reads the protected
 * mViewModel field back.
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
import android.widget.ImageView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.ResourceCardViewModel;

/**
 * Binding base for the item_home_marvellous layout. MarvellousItemBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class MarvellousItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView marvellousImage;
    @Bindable
    protected ResourceCardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it goes to
     * ViewDataBinding unchanged.
     */
    protected MarvellousItemBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView marvellousImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marvellousImage = marvellousImage;
    }

    public abstract void setViewModel(@Nullable ResourceCardViewModel viewModel);

    @Nullable
    public ResourceCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MarvellousItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarvellousItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // DataBindingUtil creates the binding class generated for this layout id; the type
        // argument only fixes the returned type.
        return DataBindingUtil.<MarvellousItemBindingBase>inflate(inflater, R.layout.item_home_marvellous, root, attachToRoot, component);
    }

    @NonNull
    public static MarvellousItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarvellousItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return DataBindingUtil.<MarvellousItemBindingBase>inflate(inflater, R.layout.item_home_marvellous, null, false, component);
    }

    public static MarvellousItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MarvellousItemBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds the view as this layout id and casts the result to this base type.
        return (MarvellousItemBindingBase) bind(component, view, R.layout.item_home_marvellous);
    }
}
