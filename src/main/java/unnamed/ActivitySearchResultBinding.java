/*
 * Data binding base for the search-result layout, holding its search input, tab strip, empty-state
 * text and pager plus a bindable SearchResultViewModel. The inflate and bind factories mirror each
 * other: overloads without a component fill in DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those deprecated overloads inflate or bind
 * R.layout.activity_search_result. The concrete subclass implements setViewModel, and getViewModel
 * returns the protected field, which may be null.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SearchResultViewModel;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager pager;

  @Bindable
  protected SearchResultViewModel viewModel;

  /**
   * The four views are resolved from the inflated layout before this constructor runs and are kept
   * final. _localFieldCount tells ViewDataBinding how many observable fields the subclass will
   * watch.
   */
  protected ActivitySearchResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, TabLayout tabs, TextView emptyText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.tabs = tabs;
    this.emptyText = emptyText;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new view is added to root, or whether root only lends it
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the returned root view to
   * a container.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchResultBinding>inflate(inflater, R.layout.activity_search_result, null, false, component);
  }

  public static ActivitySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_search_result for the cast to hold.
   */
  @Deprecated
  public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySearchResultBinding)bind(component, view, R.layout.activity_search_result);
  }
}
