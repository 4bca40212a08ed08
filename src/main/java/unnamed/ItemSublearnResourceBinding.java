/*
 * Holds the image and two text views of the item_sublearn_resource layout, plus a bindable
 * LearnResourceItemViewModel slot. Static inflate and bind methods create or attach a binding for
 * that layout through DataBindingUtil, and substitute the default component when the caller gives
 * none. A concrete subclass supplies setViewModel; getViewModel returns the stored value.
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
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LearnResourceItemViewModel;

public abstract class ItemSublearnResourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected LearnResourceItemViewModel mViewModel;

  /**
   * The views arrive already found in the layout and are only kept; _localFieldCount is passed on
   * to ViewDataBinding for the subclass's observable registrations.
   */
  protected ItemSublearnResourceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable LearnResourceItemViewModel viewModel);

  @Nullable
  public LearnResourceItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSublearnResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates, so every inflate path ends in
    // DataBindingUtil.inflate with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSublearnResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Result is detached, because the two-argument overload passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSublearnResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new view to root; false leaves it unattached even when root is
    // given.
    return DataBindingUtil.<ItemSublearnResourceBinding>inflate(inflater, R.layout.item_sublearn_resource, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSublearnResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSublearnResourceBinding>inflate(inflater, R.layout.item_sublearn_resource, null, false, component);
  }

  public static ItemSublearnResourceBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout; no new view is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSublearnResourceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Cast from the base ViewDataBinding that ViewDataBinding.bind returns.
    return (ItemSublearnResourceBinding)bind(component, view, R.layout.item_sublearn_resource);
  }
}
