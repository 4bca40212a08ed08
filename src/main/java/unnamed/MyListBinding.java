/*
 * Data binding for a list screen that wires six clickable views to ReplyCommands from a
 * MyListViewModel. Setting the view model sets bit 1 of mDirtyFlags, and invalidateAll sets bit 2.
 * executeBindings reads and clears the mask and, if either bit is set, reattaches all six click
 * commands at once. No observable fields are tracked, so onFieldChange never marks anything dirty.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.MyListViewModel;

public class MyListBinding extends ActivityMyListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds.put(R.id.relativeLayout, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.cb_all_select, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.tv_first, 11);
        sViewsWithIds.put(R.id.iv_first, 12);
        sViewsWithIds.put(R.id.tv_second, 13);
        sViewsWithIds.put(R.id.iv_second, 14);
        sViewsWithIds.put(R.id.viewpager, 15);
        sViewsWithIds.put(R.id.tv_delete, 16);
    }

    public MyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count, one per view the constructor casts out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MyListViewModel viewModel = this.viewModel;
        ReplyCommand downloadCommand = null;
        ReplyCommand selectCommand = null;
        ReplyCommand refreshCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand deleteCommand = null;
        ReplyCommand openCommand = null;
        // Mask 3 covers both the view-model bit and the invalidation bit. With flags 2 from
        // invalidateAll and a null view model, all six commands stay null and are still passed on.
        long theFlag = dirtyFlags & (long) 3;
        if (theFlag != 0) {
            if(viewModel != null) {
                selectCommand = viewModel.selectCommand;
                deleteCommand = viewModel.deleteCommand;
                downloadCommand = viewModel.downloadCommand;
                openCommand = viewModel.openCommand;
                backCommand = viewModel.backCommand;
                refreshCommand = viewModel.refreshCommand;
            }
        }
        if((dirtyFlags & theFlag) != 0) {
            // All six views are rebound together, with no per-command flags, so a new view model
            // resets every click handler.
            BindingAdapters.onClickCommand(this.leftImage, backCommand, false);
            BindingAdapters.onClickCommand(this.thumbImage, selectCommand, false);
            BindingAdapters.onClickCommand(this.centerLayout, downloadCommand, false);
            BindingAdapters.onClickCommand(this.rightLayout, openCommand, false);
            BindingAdapters.onClickCommand(this.titleText, refreshCommand, false);
            BindingAdapters.onClickCommand(this.countText, deleteCommand, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending view-model bit is dropped, but mask 3 still
            // selects the full rebind.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valueSet;
        if(3 == variableId) {
            this.setViewModel((com.velverex.study.velverex.activity.viewmodel.MyListViewModel)variable);
            valueSet = true;
        } else {
            valueSet = false;
        }
        return valueSet;
    }

    @Override
    public void setViewModel(@Nullable MyListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private MyListBinding(DataBindingComponent bindingComponent, View mView, Object[] objects) {
        // The 0 passed to super is the count of observed local fields, matching onFieldChange
        // always returning false. The array indices line up with the bound views and the slots set
        // in sViewsWithIds.
        super(bindingComponent, mView, 0, (CheckBox)objects[9], (Guideline)objects[10], (ImageView)objects[1], (ImageView)objects[12], (ImageView)objects[14], (ImageView)objects[4], (RelativeLayout)objects[7], (RelativeLayout)objects[5], (RelativeLayout)objects[6], (TextView)objects[2], (TextView)objects[16], (TextView)objects[11], (TextView)objects[3], (TextView)objects[13], (TextView)objects[8], (ViewPager)objects[15]);
        // Overwritten at once by invalidateAll, so the first pass sees flags 2.
        this.mDirtyFlags = -1L;
        // Tags are cleared on the bound views after mapBindings has used them to find those views.
        this.leftImage.setTag((Object)null);
        this.thumbImage.setTag((Object)null);
        this.mRootLayout = (ConstraintLayout)objects[0];
        this.mRootLayout.setTag((Object)null);
        this.centerLayout.setTag((Object)null);
        this.rightLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.countText.setTag((Object)null);
        this.setRootTag(mView);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }
}
