/*
 * Holds the views of the fragment_my layout and a HomeMyViewModel variable for a data-binding
 * subclass, and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * to its counterpart that takes one. Those counterparts call DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.fragment_my. The view fields are final and set once by the
 * constructor, while viewModel is protected so a subclass's setViewModel can store it.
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
import com.velverex.study.velverex.fragment.viewmodel.HomeMyViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding base for the fragment_my layout. HomeMyBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class BaseHomeMyBinding extends ViewDataBinding {
    @NonNull
    public final View countBadge;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView learnedText;
    @NonNull
    public final TextView nickText;
    @NonNull
    public final TextView teacherCourseText;
    /** The count beside the badge dot, under the name BadgeCountObserver uses. */
    @NonNull
    public final TextView countText;
    @Bindable
    protected HomeMyViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and each view argument after it is kept
     * in a public field.
     */
    protected BaseHomeMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View countBadge, CircleImageView avatarImage, TextView learnedText, TextView nickText, TextView teacherCourseText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countBadge = countBadge;
        this.avatarImage = avatarImage;
        this.learnedText = learnedText;
        this.nickText = nickText;
        this.teacherCourseText = teacherCourseText;
        this.countText = teacherCourseText;
    }

    public abstract void setViewModel(@Nullable HomeMyViewModel viewModel);

    @Nullable
    public HomeMyViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return DataBindingUtil.<BaseHomeMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, component);
    }

    @NonNull
    public static BaseHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseHomeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null parent and false mean the inflated root gets no parent layout params and is
        // attached nowhere, so the caller must add it to a parent itself.
        return DataBindingUtil.<BaseHomeMyBinding>inflate(inflater, R.layout.fragment_my, null, false, component);
    }

    public static BaseHomeMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BaseHomeMyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast expects a view inflated from fragment_my, whose binding class extends this one.
        return (BaseHomeMyBinding) bind(component, view, R.layout.fragment_my);
    }
}
