/*
 * Holds the live-comment item layout's avatar CircleImageView and comment TextView, plus a
 * bindable LiveCommentItemViewModel that a subclass stores through setViewModel. Each static bind
 * and inflate overload ends in one that names R.layout.item_live_comment and casts the library's
 * binding to this type. The short overloads pass DataBindingUtil's default component.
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
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveCommentItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LiveCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView commentText;

  @Bindable
  protected LiveCommentItemViewModel viewModel;

  /**
   * Stores the two views; the root and the observed-field count are handed to ViewDataBinding
   * unchanged.
   */
  protected LiveCommentItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView commentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.commentText = commentText;
  }

  public abstract void setViewModel(@Nullable LiveCommentItemViewModel viewModel);

  /**
   * Gives back the model currently held, or null if none has been stored.
   */
  @Nullable
  public LiveCommentItemViewModel getViewModel() {
    return viewModel;
  }

  public static LiveCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For a view that is already inflated: it is bound against item_live_comment and the binding
    // is cast here.
    return (LiveCommentItemBinding)bind(component, view, R.layout.item_live_comment);
  }

  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Both root and the component may be null. The tree joins root only when attachToRoot is true.
    return (LiveCommentItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_live_comment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and does not attach, so the item view from getRoot() has to be added by
    // the caller, for example by a list adapter.
    return (LiveCommentItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_live_comment, null, false, component);
  }
}
