/*
 * Gives item_notice rows a typed handle. Every inflate and bind factory ends in DataBindingUtil
 * with R.layout.item_notice, so the object returned is the concrete subclass that the library maps
 * to that layout, cast to this type. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The view model lives in a protected field that the
 * subclass fills from setViewModel, and getViewModel only reads it back.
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
import com.velverex.study.velverex.activity.viewmodel.NoticeItemViewModel;

/**
 * Binding base for the item_notice layout. NoticeItemBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class ItemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemTitle;
    @Bindable
    protected NoticeItemViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass may register
     * through updateRegistration.
     */
    protected ItemNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView itemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitle = itemTitle;
    }

    public abstract void setViewModel(@Nullable NoticeItemViewModel viewModel);

    @Nullable
    public NoticeItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated row is added to root; with false, root only
        // supplies layout params.
        return DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, so the row's root gets no layout params from a
        // parent.
        return DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, null, false, component);
    }

    public static ItemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_notice; the layout id is what selects the
        // binding class behind the cast.
        return (ItemNoticeBinding) bind(component, view, R.layout.item_notice);
    }
}
