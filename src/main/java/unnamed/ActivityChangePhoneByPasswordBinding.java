/*
 * Data binding base for the change-phone-by-password screen layout. It holds final references to
 * thirteen of the layout's views and a bindable view model. Static factories either inflate
 * R.layout.activity_change_phone_by_password or bind a view already inflated from it. The
 * non-deprecated inflate and bind overloads only add DataBindingUtil's default component and
 * delegate to the deprecated ones, which call into DataBindingUtil or ViewDataBinding.
 * setViewModel is abstract, so a concrete subclass decides how a new model reaches the views,
 * while getViewModel just reads the protected field.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel;

public abstract class ActivityChangePhoneByPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final LinearLayout passwordRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView forgotText;

  @Bindable
  protected ChangePhoneByPasswordViewModel viewModel;

  /**
   * The views arrive already resolved from the layout and are stored once. The super call hands
   * ViewDataBinding the component, the root view and the count of observable local fields, which
   * it uses to size its change tracking.
   */
  protected ActivityChangePhoneByPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button submitButton, EditText phoneInput, EditText passwordInput,
      EditText codeInput, ImageView showPasswordIcon, ImageView clearIcon, LinearLayout phoneRow,
      LinearLayout passwordRow, TextView titleText, TextView sendCodeText, TextView hintText,
      TextView errorText, TextView forgotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.showPasswordIcon = showPasswordIcon;
    this.clearIcon = clearIcon;
    this.phoneRow = phoneRow;
    this.passwordRow = passwordRow;
    this.titleText = titleText;
    this.sendCodeText = sendCodeText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.forgotText = forgotText;
  }

  public abstract void setViewModel(@Nullable ChangePhoneByPasswordViewModel viewModel);

  @Nullable
  public ChangePhoneByPasswordViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityChangePhoneByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root, if given, only
   * supplies layout parameters, as LayoutInflater does.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePhoneByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChangePhoneByPasswordBinding>inflate(inflater, R.layout.activity_change_phone_by_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned binding's root view has no parent
   * and no parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityChangePhoneByPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChangePhoneByPasswordBinding>inflate(inflater, R.layout.activity_change_phone_by_password, null, false, component);
  }

  public static ActivityChangePhoneByPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this same layout. The layout id is passed so
   * ViewDataBinding can pick the binding class that matches it.
   */
  @Deprecated
  public static ActivityChangePhoneByPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityChangePhoneByPasswordBinding)bind(component, view, R.layout.activity_change_phone_by_password);
  }
}
