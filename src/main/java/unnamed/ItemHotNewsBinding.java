/*
 * Binds a hot news list item. The view model's news title and add date go into two text views, and
 * its click command goes to the root LinearLayout. Setting the view model or invalidating sets
 * bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and, if any are set, reads the model and pushes the values to the views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.activity.viewmodel.HotNewsItemViewModel;
import com.velverex.study.velverex.entity.HotNewsBean;

public class ItemHotNewsBinding extends ItemHotNewsBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final TextView dateText;

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; the constructor's invalidateAll
   * replaces the starting -1 with 2.
   */
  private long dirtyFlags = -1L;

  public ItemHotNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the three views of the root into an array: the root layout at index 0, followed by
    // the title and date texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemHotNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.dateText = (TextView) bindings[2];
    this.dateText.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass fills the views even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the binding id of the viewModel variable
    if (3 == variableId) {
      setViewModel((HotNewsItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the superclass was given zero local fields, so a
    // field change never triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock, so a setViewModel during binding
    // leaves its bit for the next pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewModelHotNewsTitle = null;
    java.lang.String viewModelHotNewsAddDate = null;
    HotNewsItemViewModel viewModel = mViewModel;
    HotNewsBean viewModelHotNews = null;
    ReplyCommand viewModelClickCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model, or a model whose hotNews is null, both texts and the click command
        // are bound as null.
        if (viewModel != null) {
            // read viewModel.clickCommand
            viewModelClickCommand = viewModel.clickCommand;
            // read viewModel.hotNews
            viewModelHotNews = viewModel.hotNews;
        }


        if (viewModelHotNews != null) {
            // read viewModel.hotNews.title
            viewModelHotNewsTitle = viewModelHotNews.getTitle();
            // read viewModel.hotNews.addDate
            viewModelHotNewsAddDate = viewModelHotNews.getAddDate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.onClickCommand(this.rootLayout, viewModelClickCommand, false);
        TextViewBindingAdapter.setText(this.titleText, viewModelHotNewsTitle);
        TextViewBindingAdapter.setText(this.dateText, viewModelHotNewsAddDate);
    }
  }

  @Override
  public void setViewModel(@Nullable HotNewsItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

}
