/*
 * Holds typed references to the views of the activity_my_list layout and to a MyListViewModel
 * variable, and offers static entry points that inflate or bind that layout through
 * DataBindingUtil. The overloads without a component call the component-taking overloads with
 * DataBindingUtil's default component, and those overloads cast the result to this type.
 * setViewModel is abstract, so a concrete subclass decides how a new view model is stored and when
 * the views are refreshed. getViewModel only reads the protected field.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.MyListViewModel;

public abstract class ActivityMyListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final RelativeLayout leftLayout;
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final RelativeLayout rightLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ViewPager pager;
    @Bindable
    protected MyListViewModel viewModel;

    /**
     * The views arrive already located and are only stored here. Several arguments share a type
     * (five TextViews, four ImageViews, three RelativeLayouts), so a caller that swaps two of them
     * still compiles but wires the wrong view to the field. _localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected ActivityMyListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, Guideline guideline, ImageView leftImage, ImageView centerImage, ImageView rightImage, ImageView thumbImage, RelativeLayout leftLayout, RelativeLayout centerLayout, RelativeLayout rightLayout, TextView titleText, TextView subtitleText, TextView timeText, TextView countText, TextView statusText, TextView nameText, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.guideline = guideline;
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.thumbImage = thumbImage;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.pager = pager;
    }

    /**
     * Binds to an existing view rather than inflating one. The view is expected to be the root of
     * an activity_my_list layout.
     */
    public static ActivityMyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, root may be null, and attachToRoot decides whether the inflated
        // view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public MyListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left abstract so each subclass can record the change and schedule its own rebind.
     */
    public abstract void setViewModel(@Nullable MyListViewModel viewModel);

    @Deprecated
    public static ActivityMyListBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent component) {
        // The layout id fixes which layout the view must come from; the cast narrows the general
        // binding to this type.
        return (ActivityMyListBinding) bind(component, view, R.layout.activity_my_list);
    }

    @Deprecated
    @NonNull
    public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Passes root and attachToRoot through unchanged, so the same rules hold as in the
        // three-argument inflate.
        return (ActivityMyListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes no parent, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent component) {
        // A null root with attachToRoot false leaves the inflated view unattached and without
        // layout params from any parent.
        return (ActivityMyListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_list, null, false, component);
    }
}
