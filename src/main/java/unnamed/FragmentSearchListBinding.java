/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout of the fragment_search_list
 * layout, and to the bindable SearchListFragmentViewModel. Each inflate or bind overload ends in
 * DataBindingUtil or ViewDataBinding with that one layout id. Overloads without a component use
 * DataBindingUtil's default component. setViewModel is abstract, so a concrete subclass decides
 * how the model reaches the list and the refresh layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SearchListFragmentViewModel;

public abstract class FragmentSearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until a subclass stores a model through setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected SearchListFragmentViewModel mViewModel;

  /**
   * Both views are supplied already resolved. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected FragmentSearchListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable SearchListFragmentViewModel viewModel);

  @Nullable
  public SearchListFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters. The cast narrows the generic result.
    return (FragmentSearchListBinding) DataBindingUtil.<FragmentSearchListBinding>inflate(inflater, R.layout.fragment_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached view without parent layout parameters.
    return (FragmentSearchListBinding) DataBindingUtil.<FragmentSearchListBinding>inflate(inflater, R.layout.fragment_search_list, null, false, component);
  }

  public static FragmentSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from fragment_search_list, using the same layout id as the
    // inflate methods.
    return (FragmentSearchListBinding)bind(component, view, R.layout.fragment_search_list);
  }
}
