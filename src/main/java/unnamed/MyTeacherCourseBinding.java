/*
 * Typed binding for the activity_myteachercourse layout, exposing its image, relative layout,
 * list, refresh container and text view and a bindable MyTeacherCourseViewModel. bind wraps a view
 * tree that already exists; the inflate overloads create the layout and bind it in one step. Each
 * overload without a DataBindingComponent forwards to the matching overload with DataBindingUtil's
 * default component. setViewModel is abstract, so the concrete subclass decides how a new view
 * model is stored and how the views are refreshed.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.MyTeacherCourseViewModel;

public abstract class MyTeacherCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView;

  /**
   * The bindable view model; null until setViewModel is called, and getViewModel only returns what
   * is stored here.
   */
  @Bindable
  protected MyTeacherCourseViewModel viewModel;

  /**
   * The five view arguments are stored as final fields, so each one stays fixed for the life of
   * the binding object.
   */
  protected MyTeacherCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable MyTeacherCourseViewModel viewModel);

  @Nullable
  public MyTeacherCourseViewModel getViewModel() {
    return viewModel;
  }

  public static MyTeacherCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTeacherCourseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id passed here must be the one the view was inflated from; the cast fails for a
    // root from another layout.
    return (MyTeacherCourseBinding)bind(bindingComponent, view, R.layout.activity_myteachercourse);
  }

  @NonNull
  public static MyTeacherCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the overload with four parameters, keeping
    // the same root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds its binding, which is cast to this type; root
    // may be null when attachToRoot is false.
    return (MyTeacherCourseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_myteachercourse, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyTeacherCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTeacherCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container later.
    return (MyTeacherCourseBinding)DataBindingUtil.inflate(inflater, R.layout.activity_myteachercourse, null, false, bindingComponent);
  }
}
