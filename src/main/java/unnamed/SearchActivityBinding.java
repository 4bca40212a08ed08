/*
 * Abstract data binding for the activity_search layout. It holds the search input, clear button,
 * history and result lists and title as public views, plus the bindable SearchViewModel that a
 * concrete subclass sets. Every bind and inflate overload ends in a call with an explicit
 * DataBindingComponent, and the shorter ones pass DataBindingUtil's default component.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SearchViewModel;

/**
 * 搜索页面的视图绑定
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final RecyclerView historyList;
  @NonNull
  public final RecyclerView resultList;
  @NonNull
  public final TextView titleText;
  /**
   * Read through getViewModel. Only the subclass's setViewModel is meant to assign it.
   */
  @Bindable
  protected SearchViewModel viewModel;

  /**
   * The views arrive already located in the layout, and the constructor only stores them.
   */
  protected SearchActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView clearButton, RecyclerView historyList,
      RecyclerView resultList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.historyList = historyList;
    this.resultList = resultList;
    this.titleText = titleText;
  }

  /**
   * The concrete subclass implements this to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return viewModel;
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of an inflated activity_search layout.
    return (SearchActivityBinding)bind(component, view, R.layout.activity_search);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Both inflate paths with a component pass activity_search directly to
    // DataBindingUtil.inflate.
    return (SearchActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root and false return a detached view that has no parent layout parameters.
    return (SearchActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, component);
  }
}
