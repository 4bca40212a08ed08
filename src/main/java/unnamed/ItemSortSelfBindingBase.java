/*
 * Holds a typed reference to the keyword TextView of the item_sort_self layout and to the bindable
 * InterestItemViewModel. The inflate and bind overloads all resolve to that single layout id.
 * Those without a component pass DataBindingUtil's default component. setViewModel is abstract;
 * ItemSortSelfBindingImpl is a concrete subclass that pushes the model into the views.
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
import com.velverex.study.velverex.fragment.viewmodel.InterestItemViewModel;

public abstract class ItemSortSelfBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView keywordView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; null until set.
   */
  @Bindable
  protected InterestItemViewModel mViewModel;

  /**
   * The keyword view is passed in already resolved. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemSortSelfBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView keywordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywordView = keywordView;
  }

  public abstract void setViewModel(@Nullable InterestItemViewModel viewModel);

  @Nullable
  public InterestItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSortSelfBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortSelfBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; otherwise root only lends layout
    // parameters.
    return (ItemSortSelfBindingBase) DataBindingUtil.<ItemSortSelfBindingBase>inflate(inflater, R.layout.item_sort_self, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortSelfBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSortSelfBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached: no parent and no attachment.
    return (ItemSortSelfBindingBase) DataBindingUtil.<ItemSortSelfBindingBase>inflate(inflater, R.layout.item_sort_self, null, false, component);
  }

  public static ItemSortSelfBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortSelfBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view of the item_sort_self layout.
    return (ItemSortSelfBindingBase)bind(component, view, R.layout.item_sort_self);
  }
}
