/*
 * Abstract data binding for the item_view_paper layout. It exposes the title TextView and the
 * bindable PaperItemViewModel that a concrete subclass sets. Every bind and inflate overload ends
 * in a call with an explicit DataBindingComponent, and the shorter ones pass DataBindingUtil's
 * default component.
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

public abstract class ItemPaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @Bindable
  protected com.velverex.study.velverex.activity.viewmodel.PaperItemViewModel viewModel;

  protected ItemPaperBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * The concrete subclass implements this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.PaperItemViewModel viewModel);

  @Nullable
  public com.velverex.study.velverex.activity.viewmodel.PaperItemViewModel getViewModel() {
    return viewModel;
  }

  public static ItemPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaperBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of an inflated item_view_paper layout.
    return (ItemPaperBinding)bind(component, view, R.layout.item_view_paper);
  }

  @NonNull
  public static ItemPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemPaperBinding)DataBindingUtil.inflate(inflater, R.layout.item_view_paper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root and false mean the returned view is not attached to any parent.
    return (ItemPaperBinding)DataBindingUtil.inflate(inflater, R.layout.item_view_paper, null, false, component);
  }
}
