/*
 * Binds the activity_change_password layout to a ChangePasswordViewModel and exposes its edit
 * field, image and title views as final fields. Every static bind and inflate overload ends in the
 * data binding library, which either binds an existing view or inflates the layout. The overloads
 * without a component argument pass DataBindingUtil's default component. The view model is held in
 * mViewModel, read through getViewModel and written by a subclass's setViewModel.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePasswordViewModel;

/**
 * Abstract: a concrete subclass supplies setViewModel, while the three views are handed in once by
 * the constructor and never reassigned.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  /**
   * Null until setViewModel is called on the concrete binding; getViewModel returns it as is.
   */
  @Bindable
  protected ChangePasswordViewModel mViewModel;

  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityChangePasswordBinding) ViewDataBinding.bind(component, view, R.layout.activity_change_password);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so which component is used depends on what was set in
    // DataBindingUtil before this call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityChangePasswordBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_change_password, root, attachToRoot, component);
  }

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated layout is returned unattached, and
    // the caller must add the binding's root view itself.
    return (ActivityChangePasswordBinding) DataBindingUtil.inflate(inflater,
        R.layout.activity_change_password, null, false, component);
  }

  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);
}
