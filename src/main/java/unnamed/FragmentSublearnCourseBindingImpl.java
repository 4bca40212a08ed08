/*
 * Connects a SubLearnCourseViewModel to fragment_sublearn_course. The root SmartRefreshLayout goes
 * to the superclass, and the single RecyclerView stays private here. setViewModel marks bit 0x1
 * and requests a rebind. executeBindings snapshots and clears mDirtyFlags under the lock, then
 * feeds the model's itemBinding, items and adapter to the list.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnCourseViewModel;

/**
 * Binds SubLearnCourseViewModel to fragment_sublearn_course: the list of the learner's courses.
 */
public class FragmentSublearnCourseBindingImpl extends FragmentSublearnCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RecyclerView courseList;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSublearnCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the SmartRefreshLayout root passed up as refreshLayout, and 1 is the
        // course list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentSublearnCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[0]);
        this.courseList = (RecyclerView) bindings[1];
        this.courseList.setTag(null);
        // refreshLayout was assigned by the super call above, so its tag can be cleared here.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, so the next pass both installs the layout
            // manager and rebinds the adapter.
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
            setViewModel((SubLearnCourseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SubLearnCourseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // ORs into whatever is pending, so a model set before the first pass still gets the
            // layout manager from the 0x2 the constructor left.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setViewModel and invalidateAll start a
        // pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so a model set during the pass schedules a fresh pass
            // rather than being lost.
            mDirtyFlags = 0;
        }
        SubLearnCourseViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        java.util.List items = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = null;
        // A null model leaves itemBinding, items and adapter null, and those nulls still reach
        // setAdapter.
        if (viewModel != null) {
            itemBinding = viewModel.itemBinding;
            items = viewModel.items;
            adapter = viewModel.adapter;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // A linear layout manager, installed only when bit 0x2 from a full invalidation is
            // pending; a model swap alone keeps the existing one.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.courseList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if (dirtyFlags != 0) {
            // Any non-zero flag value rebinds the adapter with the current model's values.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.courseList, itemBinding, items, adapter, null, null);
        }
    }
}
