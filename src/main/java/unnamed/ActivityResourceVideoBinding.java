/*
 * Declares the view references and view-model slot for the activity_resource_video layout, and
 * offers static factories that build a binding for it. The inflate overloads fill in
 * DataBindingUtil's default component when none is given, then inflate
 * R.layout.activity_resource_video through DataBindingUtil. The bind overloads wrap a view that is
 * already inflated. The view model lives in mViewModel; a concrete subclass must implement
 * setViewModel, and getViewModel returns whatever that implementation stored.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ResourceVideoViewModel;
import com.velverex.study.velverex.weight.VideoPlay;

public abstract class ActivityResourceVideoBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final VideoPlay videoPlayer;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns this field as is, so
   * callers must handle null.
   */
  @Bindable
  protected ResourceVideoViewModel mViewModel;

  /**
   * Receives views that were already located in the inflated layout and only keeps them in final
   * fields; _localFieldCount goes to ViewDataBinding as the number of observable slots the
   * subclass will register.
   */
  protected ActivityResourceVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button button, FrameLayout playerContainer, FrameLayout videoContainer, ImageView coverImage,
      ImageView backImage, ImageView playImage, LinearLayout bottomLayout,
      RelativeLayout topLayout, RelativeLayout rightLayout, TextView titleText, TextView timeText,
      VideoPlay videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.playerContainer = playerContainer;
    this.videoContainer = videoContainer;
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.playImage = playImage;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.timeText = timeText;
    this.videoPlayer = videoPlayer;
  }

  /**
   * The only abstract member; it is how a caller attaches a ResourceVideoViewModel, and a null
   * argument is allowed.
   */
  public abstract void setViewModel(@Nullable ResourceVideoViewModel viewModel);

  @Nullable
  public ResourceVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResourceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResourceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the returned root view is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResourceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is also added to root; with root null, no
    // parent layout parameters are applied.
    return DataBindingUtil.<ActivityResourceVideoBinding>inflate(inflater, R.layout.activity_resource_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityResourceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityResourceVideoBinding>inflate(inflater, R.layout.activity_resource_video, null, false, component);
  }

  public static ActivityResourceVideoBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResourceVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is needed because ViewDataBinding.bind returns the base ViewDataBinding type.
    return (ActivityResourceVideoBinding)bind(component, view, R.layout.activity_resource_video);
  }
}
