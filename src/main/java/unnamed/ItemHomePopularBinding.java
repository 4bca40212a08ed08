/*
 * Gives item_home_popular a typed binding with a CourseCardViewModel slot. Every inflate and bind
 * overload ends in DataBindingUtil with R.layout.item_home_popular and casts the result to this
 * type, while the subclass supplies setViewModel and the binding pass that reads the viewModel
 * field.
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
import com.velverex.study.velverex.fragment.viewmodel.CourseCardViewModel;

/**
 * Binding base for the item_home_popular layout. ItemHomePopularBindingImpl supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class ItemHomePopularBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and returned as is by getViewModel; it stays null
     * until a model is set.
     */
    @Bindable
    protected CourseCardViewModel viewModel;

    /**
     * The subclass passes 1 as the local field count, the one slot it uses to observe
     * viewModel.course.
     */
    protected ItemHomePopularBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CourseCardViewModel viewModel);

    @Nullable
    public CourseCardViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemHomePopularBinding>inflate(inflater, R.layout.item_home_popular, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomePopularBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // itself.
        return DataBindingUtil.<ItemHomePopularBinding>inflate(inflater, R.layout.item_home_popular, null, false, component);
    }

    public static ItemHomePopularBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHomePopularBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated, under the item_home_popular layout id, and casts
        // the result to this type.
        return (ItemHomePopularBinding) bind(component, view, R.layout.item_home_popular);
    }
}
