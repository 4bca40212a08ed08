/*
 * Gives typed access to the single web view of fragment_course_detail and to a bindable
 * course-detail view model. The web view is final and set by the constructor. Inflate overloads
 * funnel into DataBindingUtil.inflate and bind overloads into the base bind, each with this layout
 * id; arguments left out become the default component, a null parent and attachToRoot false. The
 * view model is null until the subclass sets it.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseDetailViewModel;

/**
 * Binding base for fragment_course_detail. FragmentCourseDetailBinding supplies setViewModel and the binding pass.
 */
public abstract class CourseDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    /**
     * getViewModel returns this directly, null included.
     */
    @Bindable
    protected CourseDetailViewModel viewModel;

    /**
     * _localFieldCount sets how many observable slots the base class keeps for the subclass.
     */
    protected CourseDetailFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

    @Nullable
    public CourseDetailViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<CourseDetailFragmentBinding>inflate(inflater, R.layout.fragment_course_detail, root, attachToRoot, component);
    }

    @NonNull
    public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Returns a detached view; without a parent, layout_ attributes on the root element are
        // not applied.
        return DataBindingUtil.<CourseDetailFragmentBinding>inflate(inflater, R.layout.fragment_course_detail, null, false, component);
    }

    public static CourseDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Valid only for views inflated from fragment_course_detail.
        return (CourseDetailFragmentBinding) bind(component, view, R.layout.fragment_course_detail);
    }
}
