/*
 * Binds a DownLoadViewModel's back command and download list to activity_download. The constructor
 * maps three views, clears their tags and calls invalidateAll, and setViewModel marks bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the bits, sets a linear layout manager
 * only after invalidateAll, and hands the back command plus the item binding, items and adapter to
 * the views. No observable field is registered, so replacing a view-model field does not by itself
 * trigger a rebind.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.activity.viewmodel.DownLoadViewModel;

/**
 * Binds DownLoadViewModel to activity_download: the back button and the list of downloads.
 */
public class ActivityDownloadBindingImpl extends ActivityDownloadBinding {

    /**
     * Both are null: every bound view is found through its binding tag, and there are no included
     * layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView backImage;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root, the back image and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable-field slots; bindings[2] becomes the base class's recyclerView.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that sets the layout manager, and because it is nonzero it also
            // lets the click and adapter step run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DownLoadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DownLoadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownLoadViewModel viewModel = this.viewModel;
        ReplyCommand backCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        java.util.List items = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemAdapter = null;
        // With no view model every value stays null and is passed on as null.
        if (viewModel != null) {
            backCommand = viewModel.backCommand;
            itemBinding = viewModel.itemBinding;
            items = viewModel.items;
            itemAdapter = viewModel.itemAdapter;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set once per invalidateAll, not on each view-model change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Either bit rebinds the back click and passes the view model's item binding, list and
        // adapter to setAdapter.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.backImage, backCommand, false);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, itemAdapter, null, null);
        }
    }
}
