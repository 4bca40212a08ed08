/*
 * Declares the cover image and the title and owner text views for the item_center_recourse layout,
 * plus the view-model slot that subclasses store into. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on and inflate R.layout.item_center_recourse through
 * DataBindingUtil. bind attaches to a view already inflated from that layout.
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
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;

/**
 * Binding base for the item_center_recourse layout. SubresourceItemBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView ownerText;
    @Bindable
    protected CenterItemViewModel mViewModel;

    /**
     * The three views come from the subclass's mapped bindings. _localFieldCount is how many
     * observable fields the subclass watches.
     */
    protected BaseDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, TextView titleText, TextView ownerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.titleText = titleText;
        this.ownerText = ownerText;
    }

    public abstract void setViewModel(@Nullable CenterItemViewModel viewModel);

    @Nullable
    public CenterItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<BaseDataBinding>inflate(inflater, R.layout.item_center_recourse, root, attachToRoot, component);
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Without a parent, the row gets no layout parameters from a container.
        return DataBindingUtil.<BaseDataBinding>inflate(inflater, R.layout.item_center_recourse, null, false, component);
    }

    public static BaseDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the binding lookup pick the generated class, and the result is cast to
     * this base type.
     */
    public static BaseDataBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (BaseDataBinding) bind(component, view, R.layout.item_center_recourse);
    }
}
