/*
 * Data-binding class for the item_sublearn_practice layout, holding its single TextView and a
 * bindable LearnPageItemViewModel. The static factories without a component supply
 * DataBindingUtil's default component and delegate to the overloads that take one. Those overloads
 * pass the layout id to ViewDataBinding.bind or DataBindingUtil.inflate and cast the result.
 * setViewModel is abstract, so a concrete subclass stores the model and requests the rebind, while
 * getViewModel returns the stored field.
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
import com.velverex.study.velverex.fragment.viewmodel.LearnPageItemViewModel;

public abstract class ItemSubLearnPracticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Set through the subclass's setViewModel; null until a model is assigned.
   */
  @Bindable
  protected LearnPageItemViewModel viewModel;

  protected ItemSubLearnPracticeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * An implementation must store the model in viewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable LearnPageItemViewModel viewModel);

  @Nullable
  public LearnPageItemViewModel getViewModel() {
    return viewModel;
  }

  public static ItemSubLearnPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubLearnPracticeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects which binding data binding creates for the view, and the result is
    // cast to this type.
    return (ItemSubLearnPracticeBinding)ViewDataBinding.bind(component, view, R.layout.item_sublearn_practice);
  }

  @NonNull
  public static ItemSubLearnPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubLearnPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubLearnPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root is not given the inflated view as a child.
    return (ItemSubLearnPracticeBinding)DataBindingUtil.inflate(inflater, R.layout.item_sublearn_practice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSubLearnPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching; the caller places the returned root.
    return (ItemSubLearnPracticeBinding)DataBindingUtil.inflate(inflater, R.layout.item_sublearn_practice, null, false, component);
  }
}
