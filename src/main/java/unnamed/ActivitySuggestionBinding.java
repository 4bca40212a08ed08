/*
 * Typed binding for the activity_suggestion layout. It exposes the image view, container and title
 * views and a bindable SuggestionViewModel, and offers static factories that inflate or bind that
 * layout. The short inflate and bind overloads supply DataBindingUtil's default component and
 * forward to the longer ones. The longer ones pass R.layout.activity_suggestion to
 * DataBindingUtil.inflate or ViewDataBinding.bind. The object returned is a concrete subclass,
 * which must implement setViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SuggestionViewModel;

public abstract class ActivitySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  /**
   * Read back by getViewModel; it stays null until a model is assigned, so callers must handle
   * null.
   */
  @Bindable
  protected SuggestionViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up, and hands the count of observed fields to
   * ViewDataBinding so it can track that many fields.
   */
  protected ActivitySuggestionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.title = title;
  }

  /**
   * Abstract so the concrete binding decides how storing the model schedules a rebind; null is
   * allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);

  @Nullable
  public SuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySuggestionBinding bind(@NonNull View view) {
    // The view must already be an inflated activity_suggestion tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySuggestionBinding>inflate(inflater, R.layout.activity_suggestion, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySuggestionBinding>inflate(inflater, R.layout.activity_suggestion, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivitySuggestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the base bind call resolving this view against the activity_suggestion
    // layout id.
    return (ActivitySuggestionBinding)bind(bindingComponent, view, R.layout.activity_suggestion);
  }
}
