/*
 * Typed binding for the fragment_live_teacher layout, exposing its avatar image and web view and a
 * bindable LiveTeacherViewModel. Callers get an instance through bind, for a view already
 * inflated, or through inflate, which creates the layout. Each short overload passes
 * DataBindingUtil's default component to the longer overload. The concrete subclass implements
 * setViewModel, which stores the view model and refreshes the views.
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

import com.tencent.smtt.sdk.WebView;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveTeacherViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LiveTeacherBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final WebView webView;

  @Bindable
  protected LiveTeacherViewModel viewModel;

  /**
   * The local field count is passed through to ViewDataBinding, which uses it to size its table of
   * observed fields.
   */
  protected LiveTeacherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable LiveTeacherViewModel viewModel);

  @Nullable
  public LiveTeacherViewModel getViewModel() {
    return viewModel;
  }

  public static LiveTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view's root came from fragment_live_teacher; the layout id
    // tells the binding library which binding class to build.
    return (LiveTeacherBinding)bind(bindingComponent, view, R.layout.fragment_live_teacher);
  }

  @NonNull
  public static LiveTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LiveTeacherBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_live_teacher, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiveTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the result has no layout parameters from a container and
    // is attached nowhere.
    return (LiveTeacherBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_live_teacher, null, false, bindingComponent);
  }
}
