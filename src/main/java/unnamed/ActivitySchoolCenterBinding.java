/*
 * Binds the activity_school_center layout to a SchoolCenterViewModel and exposes two icon views, a
 * RelativeLayout container and a title view. Every bind and inflate overload leads into the data
 * binding library. The overloads with no component argument read DataBindingUtil's default
 * component at call time. The view model lives in mViewModel, is returned by getViewModel and is
 * assigned by the concrete subclass's setViewModel.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SchoolCenterViewModel;

public abstract class ActivitySchoolCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SchoolCenterViewModel mViewModel;

  protected ActivitySchoolCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RelativeLayout container, TextView titleView) {
    // The superclass gets the root view and the count of observed local fields; the four views are
    // then fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.titleView = titleView;
  }

  @Deprecated
  public static ActivitySchoolCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from activity_school_center instead of inflating a new one,
    // and casts the result to this type.
    return (ActivitySchoolCenterBinding) ViewDataBinding.bind(component, view, R.layout.activity_school_center);
  }

  @NonNull
  public static ActivitySchoolCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root only supplies layout parameters unless attachToRoot is true, in which case
    // the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySchoolCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchoolCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivitySchoolCenterBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_school_center, root, attachToRoot, component);
  }

  @Nullable
  public SchoolCenterViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the layout gets no parent layout parameters and is not attached
    // anywhere.
    return (ActivitySchoolCenterBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_school_center, null, false, component);
  }

  public abstract void setViewModel(@Nullable SchoolCenterViewModel viewModel);
}
