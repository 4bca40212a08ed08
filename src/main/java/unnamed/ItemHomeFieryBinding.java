/*
 * Abstract data-binding base for the item_home_fiery layout, holding only a bindable
 * CourseCardViewModel that is set through the subclass's setViewModel. The static inflate and bind
 * overloads create or attach instances through DataBindingUtil, using the default component unless
 * one is given.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseCardViewModel;

public abstract class ItemHomeFieryBinding extends ViewDataBinding {
  @Bindable
  protected CourseCardViewModel viewModel;

  /**
   * No views are exposed, so only the binding component, root and local field count reach
   * ViewDataBinding.
   */
  protected ItemHomeFieryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CourseCardViewModel viewModel);

  @Nullable
  public CourseCardViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ItemHomeFieryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFieryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if the binding registered for item_home_fiery is this type or a subclass
    // of it.
    return (ItemHomeFieryBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_fiery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFieryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeFieryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, as in the single-argument inflate that calls this.
    return (ItemHomeFieryBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_fiery, null, false, component);
  }

  public static ItemHomeFieryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeFieryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from item_home_fiery rather than inflating a new one.
    return (ItemHomeFieryBinding)bind(component, view, R.layout.item_home_fiery);
  }
}
