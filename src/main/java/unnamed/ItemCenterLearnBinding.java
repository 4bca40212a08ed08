/*
 * Abstract binding for the item_center_learn layout, exposing its image view and a bindable
 * CenterItemViewModel that subclasses apply through setViewModel. The static factories come in
 * pairs: each overload without a DataBindingComponent fills in the default component and delegates
 * to the deprecated overload that takes one. inflate creates the view from the layout id through
 * DataBindingUtil, while bind attaches a binding to a view that already exists.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;

public abstract class ItemCenterLearnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * Read back by getViewModel, which returns null until a model is set; storing it is left to the
   * subclass's setViewModel.
   */
  @Bindable
  protected CenterItemViewModel viewModel;

  protected ItemCenterLearnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @Nullable
  public CenterItemViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CenterItemViewModel viewModel);

  @NonNull
  public static ItemCenterLearnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the inflated view is not added to any parent; the
    // caller must attach it.
    return DataBindingUtil.<ItemCenterLearnBinding>inflate(inflater, R.layout.item_center_learn, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCenterLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCenterLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as part
    // of inflation.
    return DataBindingUtil.<ItemCenterLearnBinding>inflate(inflater, R.layout.item_center_learn, root, attachToRoot, bindingComponent);
  }

  public static ItemCenterLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCenterLearnBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, so the view must
    // come from item_center_learn.
    return (ItemCenterLearnBinding)bind(bindingComponent, view, R.layout.item_center_learn);
  }
}
