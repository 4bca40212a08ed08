/*
 * Exposes the SmartRefreshLayout of the activity_notice layout and a NoticeViewModel variable,
 * with static factories that inflate that layout or bind a view that already shows it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the ones that take it. Those
 * call DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_notice. The refresh
 * layout is set once by the constructor, and viewModel stays null until a subclass's setViewModel
 * stores a value.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.NoticeViewModel;

/**
 * Binding base for the activity_notice layout. NoticeBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class BaseNoticeBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected NoticeViewModel viewModel;

    protected BaseNoticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable NoticeViewModel viewModel);

    /**
     * Returns null before setViewModel has been called, or after it was called with null.
     */
    @Nullable
    public NoticeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only provides layout params and the inflated view is not
        // added to it.
        return DataBindingUtil.<BaseNoticeBinding>inflate(inflater, R.layout.activity_notice, root, attachToRoot, component);
    }

    @NonNull
    public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null parent means the inflated root gets no parent layout params, and the caller
        // must attach it, for example with setContentView.
        return DataBindingUtil.<BaseNoticeBinding>inflate(inflater, R.layout.activity_notice, null, false, component);
    }

    public static BaseNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast expects a view inflated from activity_notice, whose binding class extends this
        // one.
        return (BaseNoticeBinding) bind(component, view, R.layout.activity_notice);
    }
}
