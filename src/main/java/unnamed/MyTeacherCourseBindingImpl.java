/*
 * Binds a course list screen to a MyTeacherCourseViewModel: a click command on the image view and
 * a RecyclerView driven by the view model's adapter, items and item binding. The view model is
 * read as plain fields with no observers, so views refresh only when setViewModel sets bit 1 or
 * invalidateAll sets bit 2 and a rebind runs executeBindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velverex.study.velverex.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class MyTeacherCourseBindingImpl extends MyTeacherCourseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    // Views with ids take indices 3 to 5 of the six-slot bindings array; 0 is the root
    // LinearLayout, 1 the image view and 2 the RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.srl, 5);
  }
  // fields
  private long mDirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  public MyTeacherCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingRecyclerViewAdapter adapter = null;
    ReplyCommand clickCommand = null;
    List items = null;
    ItemBinding itemBinding = null;
    com.velverex.study.velverex.activity.viewmodel.MyTeacherCourseViewModel viewModel = this.viewModel;
    // Mask 3 covers both bits, so a new view model or a full invalidation rereads all four fields;
    // a null view model leaves them all null.
    if ((dirtyFlags & 3) != 0) {
      if (viewModel != null) {
        // read viewModel.adapter
        adapter = viewModel.adapter;
        // read viewModel.items
        items = viewModel.items;
        // read viewModel.itemBinding
        itemBinding = viewModel.itemBinding;
        // read viewModel.clickCommand
        clickCommand = viewModel.clickCommand;
      }
    }
    if ((dirtyFlags & 3) != 0) {
      BindingAdapters.onClickCommand(this.imageView, clickCommand, false);
      BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, adapter, null, null);
    }
    // The layout manager depends on no view model value, so it is set only on full invalidation
    // (bit 2), such as once from the constructor, and not again when the view model changes.
    if ((dirtyFlags & 2) != 0) {
      BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 2 instead of ORing; the initial -1 is dropped here, and bit 2 alone still passes
        // both masks in executeBindings.
        mDirtyFlags = 2;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 3 is accepted; any other id returns false.
    if (3 == variableId) {
      setViewModel((com.velverex.study.velverex.activity.viewmodel.MyTeacherCourseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.MyTeacherCourseViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  
  private MyTeacherCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.imageView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
