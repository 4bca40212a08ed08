/*
 * Gives typed access to an item_sublearn_course row (an image, a begin label, a title and a
 * description) plus a bindable course-item view model. The views are final and set once in the
 * constructor. Each inflate overload ends in DataBindingUtil.inflate with this layout id, and each
 * bind overload ends in the base bind. The default component, a null parent and attachToRoot false
 * are filled in when left out. The view model is null until the subclass stores one.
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
import com.velverex.study.velverex.fragment.viewmodel.CourseItemViewModel;

/**
 * Binding base for the item_sublearn_course layout. CourseItemBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class CourseItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView beginText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    /**
     * Null before the first setViewModel; getViewModel does not guard against that.
     */
    @Bindable
    protected CourseItemViewModel viewModel;

    /**
     * The view arguments follow the order image, begin, title, description, and _localFieldCount
     * is the subclass's observable-slot count.
     */
    protected CourseItemBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView beginText, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.beginText = beginText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setViewModel(@Nullable CourseItemViewModel viewModel);

    @Nullable
    public CourseItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CourseItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // Passing the parent here, even with attachToRoot false, keeps the row's root layout_
        // attributes, which the parentless overloads below lose.
        return DataBindingUtil.<CourseItemBindingBase>inflate(inflater, R.layout.item_sublearn_course, root, attachToRoot, component);
    }

    @NonNull
    public static CourseItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, returning a detached row.
        return DataBindingUtil.<CourseItemBindingBase>inflate(inflater, R.layout.item_sublearn_course, null, false, component);
    }

    public static CourseItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseItemBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from item_sublearn_course.
        return (CourseItemBindingBase) bind(component, view, R.layout.item_sublearn_course);
    }
}
