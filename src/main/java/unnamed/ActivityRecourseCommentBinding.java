/*
 * Data-binding class for the activity_recourse_comment layout, holding its frameLayout view and a
 * bindable RecourseCommentViewModel. The static bind and inflate factories without a component
 * fill in DataBindingUtil's default component and delegate to the overloads that take one. Those
 * overloads pass the layout id to ViewDataBinding.bind or DataBindingUtil.inflate and cast the
 * result to this type. setViewModel is abstract, so storing the model and scheduling a rebind
 * happen in a concrete subclass, while getViewModel only returns the field.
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
import android.widget.FrameLayout;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.RecourseCommentViewModel;

public abstract class ActivityRecourseCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Written by the subclass's setViewModel; null until a model is set.
   */
  @Bindable
  protected RecourseCommentViewModel viewModel;

  protected ActivityRecourseCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  /**
   * An implementation must assign viewModel so that getViewModel returns the new model.
   */
  public abstract void setViewModel(@Nullable RecourseCommentViewModel viewModel);

  @Nullable
  public RecourseCommentViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityRecourseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecourseCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells data binding which binding to build for the view, and the result is cast
    // to this type.
    return (ActivityRecourseCommentBinding)ViewDataBinding.bind(component, view, R.layout.activity_recourse_comment);
  }

  @NonNull
  public static ActivityRecourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot are passed through as given, so with attachToRoot false the inflated
    // view is not added to root.
    return (ActivityRecourseCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recourse_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return (ActivityRecourseCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_recourse_comment, null, false, component);
  }
}
