/*
 * Binds the fragment_sublearn_course layout, exposing its SmartRefreshLayout and a bindable
 * SubLearnCourseViewModel. Every bind and inflate overload ends in a DataBindingUtil or
 * ViewDataBinding call with R.layout.fragment_sublearn_course, using the default
 * DataBindingComponent unless the caller passes one, and casts the result to this type. Subclasses
 * implement setViewModel. getViewModel just returns the protected field, which stays null until a
 * subclass writes it.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnCourseViewModel;

public abstract class FragmentSublearnCourseBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected SubLearnCourseViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the refresh layout comes from the
     * subclass's view lookup and is fixed for the life of the binding.
     */
    protected FragmentSublearnCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    public static FragmentSublearnCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSublearnCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentSublearnCourseBinding) bind(component, view, R.layout.fragment_sublearn_course);
    }

    @NonNull
    public static FragmentSublearnCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload, so this path shares that overload's single
        // DataBindingUtil call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSublearnCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSublearnCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentSublearnCourseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sublearn_course, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSublearnCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent with attachToRoot false, leaving the caller to attach the returned
        // root view.
        return (FragmentSublearnCourseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sublearn_course, null, false, component);
    }

    public abstract void setViewModel(@Nullable SubLearnCourseViewModel viewModel);

    @Nullable
    public SubLearnCourseViewModel getViewModel() {
        return viewModel;
    }
}
