/*
 * Abstract data-binding class for the item_my_list_6 row layout, holding its cover image view, its
 * title and subtitle text views and the bound MyListItemViewModel. The static inflate and bind
 * helpers go through DataBindingUtil, using the default binding component unless one is given, and
 * cast the result to this type. A concrete subclass supplies setViewModel.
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
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

public abstract class ItemMyList6Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final TextView tvItemTitle;
  @NonNull
  public final TextView tvItemSubtitle;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MyListItemViewModel mViewModel;

  /**
   * localFieldCount goes straight to ViewDataBinding; the three views are stored as given and are
   * declared non-null.
   */
  protected ItemMyList6Binding(DataBindingComponent _bindingComponent, View _root, int localFieldCount, ImageView ivCover,
      TextView tvItemTitle, TextView tvItemSubtitle) {
    super(_bindingComponent, _root, localFieldCount);
    this.ivCover = ivCover;
    this.tvItemTitle = tvItemTitle;
    this.tvItemSubtitle = tvItemSubtitle;
  }

  public abstract void setViewModel(@Nullable MyListItemViewModel viewModel);

  @Nullable
  public MyListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMyList6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyList6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the two-argument overload below does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from item_my_list_6 instead of inflating a new one.
   */
  public static ItemMyList6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyList6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // The cast holds because DataBindingUtil.inflate is given item_my_list_6, the layout this class binds.
    return (ItemMyList6Binding) DataBindingUtil.<ItemMyList6Binding>inflate(inflater, R.layout.item_my_list_6, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemMyList6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ItemMyList6Binding) DataBindingUtil.<ItemMyList6Binding>inflate(inflater, R.layout.item_my_list_6, null, false, _bindingComponent);
  }

  @Deprecated
  public static ItemMyList6Binding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    // ViewDataBinding.bind builds the binding for view against layout item_my_list_6, so the cast
    // assumes view came from that layout.
    return (ItemMyList6Binding)bind(_bindingComponent, view, R.layout.item_my_list_6);
  }
}
