/*
 * Abstract data-binding base for the activity_change_phone_by_phone layout. It holds final
 * references to the layout's buttons, text fields, icons and sections, plus a bindable view model
 * that a concrete subclass sets. The static inflate and bind methods create or attach an instance
 * through DataBindingUtil. The overloads without a component argument use the default
 * DataBindingComponent.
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
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

public abstract class ChangePhoneByPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText newPhoneEdit;

  @NonNull
  public final EditText confirmEdit;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final ImageView showPasswordIcon;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView actionText;

  /**
   * Marked bindable so observers can be told when it changes; getViewModel returns it as is, which
   * is null until a view model has been set.
   */
  @Bindable
  protected ChangePhoneByPhoneViewModel viewModel;

  protected ChangePhoneByPhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button getCodeButton, Button submitButton, EditText phoneEdit, EditText codeEdit,
      EditText newPhoneEdit, EditText confirmEdit, ImageView clearPhoneIcon,
      ImageView showPasswordIcon, LinearLayout phoneLayout, LinearLayout codeLayout,
      LinearLayout passwordLayout, EditText inputEdit, TextView titleText, TextView hintText,
      TextView descriptionText, TextView tipText, TextView errorText, TextView actionText) {
    // The local field count goes to ViewDataBinding, which uses it for the number of observable
    // fields this binding can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.getCodeButton = getCodeButton;
    this.submitButton = submitButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.newPhoneEdit = newPhoneEdit;
    this.confirmEdit = confirmEdit;
    this.clearPhoneIcon = clearPhoneIcon;
    this.showPasswordIcon = showPasswordIcon;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.inputEdit = inputEdit;
    this.titleText = titleText;
    this.hintText = hintText;
    this.descriptionText = descriptionText;
    this.tipText = tipText;
    this.errorText = errorText;
    this.actionText = actionText;
  }

  /**
   * Implemented by a concrete subclass, and accepts null.
   */
  public abstract void setViewModel(@Nullable ChangePhoneByPhoneViewModel viewModel);

  @Nullable
  public ChangePhoneByPhoneViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ChangePhoneByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; when root is null nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePhoneByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if the binding class registered for this layout id is this type or a
    // subclass of it; DataBindingUtil inflates the layout and builds that binding.
    return (ChangePhoneByPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_phone_by_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePhoneByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangePhoneByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ChangePhoneByPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_change_phone_by_phone, null, false, component);
  }

  public static ChangePhoneByPhoneBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePhoneByPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding's static bind with this layout id, so the cast holds only for a
    // view inflated from activity_change_phone_by_phone.
    return (ChangePhoneByPhoneBinding)bind(component, view, R.layout.activity_change_phone_by_phone);
  }
}
