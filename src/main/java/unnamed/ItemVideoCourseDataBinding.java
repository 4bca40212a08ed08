/*
 * Binds the item_video_course_data layout to a CourseDataItemViewModel and exposes no view fields,
 * only the root held by ViewDataBinding. Static bind and inflate overloads delegate to the data
 * binding library for that layout. Those without a component argument use DataBindingUtil's
 * default component. The model is kept in mViewModel, read by getViewModel and set by a subclass's
 * setViewModel.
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

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseDataItemViewModel;

public abstract class ItemVideoCourseDataBinding extends ViewDataBinding {
  @Bindable
  protected CourseDataItemViewModel mViewModel;

  protected ItemVideoCourseDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // No view references are stored, so the constructor only forwards the component, root and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static ItemVideoCourseDataBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemVideoCourseDataBinding) ViewDataBinding.bind(component, view, R.layout.item_video_course_data);
  }

  @NonNull
  public static ItemVideoCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVideoCourseDataBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_video_course_data, using whatever default component
    // is set at call time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoCourseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemVideoCourseDataBinding) DataBindingUtil.inflate(inflater,
        R.layout.item_video_course_data, root, attachToRoot, component);
  }

  @Nullable
  public CourseDataItemViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static ItemVideoCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the new item view is returned detached, for the
    // caller to add.
    return (ItemVideoCourseDataBinding) DataBindingUtil.inflate(inflater,
        R.layout.item_video_course_data, null, false, component);
  }

  public abstract void setViewModel(@Nullable CourseDataItemViewModel viewModel);
}
