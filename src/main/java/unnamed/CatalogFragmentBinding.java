/*
 * Exposes the catalog layout's ExpandableListView and a bindable CatalogViewModel, and leaves
 * storing the model to a subclass's setViewModel. Every bind and inflate overload ends in one that
 * names R.layout.fragment_catalog and casts the binding that DataBindingUtil or ViewDataBinding
 * returns to this type. The shorter overloads pass DataBindingUtil's default component.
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
import android.widget.ExpandableListView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CatalogViewModel;

public abstract class CatalogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  @Bindable
  protected CatalogViewModel viewModel;

  /**
   * Only keeps the list view; the root view and the count of observed fields go straight to
   * ViewDataBinding.
   */
  protected CatalogFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView catalogList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = catalogList;
  }

  public abstract void setViewModel(@Nullable CatalogViewModel viewModel);

  /**
   * Returns whatever is held in viewModel, which is null until a model has been stored.
   */
  @Nullable
  public CatalogViewModel getViewModel() {
    return viewModel;
  }

  public static CatalogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CatalogFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that has already been inflated against fragment_catalog, then casts the
    // returned binding to this type.
    return (CatalogFragmentBinding)bind(component, view, R.layout.fragment_catalog);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root; root may be null.
    return (CatalogFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_catalog, root, attachToRoot, component);
  }

  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CatalogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the caller has to add getRoot() to a view
    // hierarchy.
    return (CatalogFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_catalog, null, false, component);
  }
}
