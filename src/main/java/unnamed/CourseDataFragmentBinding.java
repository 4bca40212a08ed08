/*
 * Gives typed access to the fragment_course_data layout's content container and web view, plus a
 * bindable course-data view model. Both views are final and assigned once in the constructor. The
 * inflate and bind overloads each reduce to one call with this layout id, defaulting the
 * component, setting the parent to null and attachToRoot to false when these are omitted. The view
 * model is null until the subclass stores one.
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
import android.widget.LinearLayout;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseDataViewModel;

/**
 * Binding base for fragment_course_data. FragmentCourseDataBinding supplies setViewModel and the binding pass.
 */
public abstract class CourseDataFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final WebView webView;
    /**
     * Null before the first setViewModel, so readers must allow for it.
     */
    @Bindable
    protected CourseDataViewModel viewModel;

    /**
     * The super call runs first; _localFieldCount is the count of observable slots the subclass
     * tracks.
     */
    protected CourseDataFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable CourseDataViewModel viewModel);

    @Nullable
    public CourseDataViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CourseDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // Shared end point of the overloads that take a parent; the parentless path below uses the
        // same layout id.
        return DataBindingUtil.<CourseDataFragmentBinding>inflate(inflater, R.layout.fragment_course_data, root, attachToRoot, component);
    }

    @NonNull
    public static CourseDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseDataFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment: the caller gets a detached view, and the root element's
        // layout_ attributes are ignored.
        return DataBindingUtil.<CourseDataFragmentBinding>inflate(inflater, R.layout.fragment_course_data, null, false, component);
    }

    public static CourseDataFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseDataFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (CourseDataFragmentBinding) bind(component, view, R.layout.fragment_course_data);
    }
}
