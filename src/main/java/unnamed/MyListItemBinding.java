/*
 * Holds the two TextViews of item_my_list_4 and a bindable MyListItemViewModel, leaving
 * setViewModel to a subclass. The static inflate and bind helpers pass that layout id to
 * DataBindingUtil or ViewDataBinding and cast the result to this type. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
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
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

/**
 * Abstract; DataBindingUtil.inflate and bind pick the concrete binding for layout item_my_list_4.
 */
public abstract class MyListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Returned by getViewModel; null until a subclass sets it.
   */
  @Bindable
  protected MyListItemViewModel viewModel;

  protected MyListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView) {
    // The local-field count is the number of observable fields the subclass tracks. Both views are
    // final, captured once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable MyListItemViewModel viewModel);

  @Nullable
  public MyListItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MyListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_list_4, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the inflated view takes no layout parameters from one and is not attached.
    return (MyListItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_list_4, null, false, bindingComponent);
  }

  public static MyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view of item_my_list_4 instead of inflating a new one.
    return (MyListItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_my_list_4);
  }
}
