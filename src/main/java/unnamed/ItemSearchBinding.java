/*
 * Abstract binding for the item_search layout, holding its single TextView and the
 * KeywordItemViewModel variable, with setViewModel left to a concrete subclass. Every bind and
 * inflate overload ends in a call that names R.layout.item_search. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchText;

  /**
   * _localFieldCount is how many observable slots the subclass watches; searchText comes from the
   * subclass's bindings array.
   */
  protected ItemSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchText = searchText;
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of an item_search layout.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return (ItemSearchBinding)DataBindingUtil.inflate(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() itself.
    return (ItemSearchBinding)DataBindingUtil.inflate(inflater, R.layout.item_search, null, false, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.KeywordItemViewModel viewModel);

  @Nullable
  public com.velverex.study.velverex.activity.viewmodel.KeywordItemViewModel getViewModel() {
    return viewModel;
  }

  @Bindable
  protected com.velverex.study.velverex.activity.viewmodel.KeywordItemViewModel viewModel;
}
