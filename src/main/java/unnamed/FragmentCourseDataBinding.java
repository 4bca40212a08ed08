/*
 * Keeps the course-data RecyclerView in step with a CourseDataViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind, and executeBindings later takes and
 * clears those bits under the instance lock and pushes the view model's itemBinding, items and
 * adapter into the list. A linear layout manager is installed only on the pass that follows
 * invalidateAll, so replacing the view model swaps the adapter data but keeps the same layout
 * manager. The superclass is told to track zero observable fields, so onFieldChange never marks
 * anything and only the two setters cause a pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseDataViewModel;

/**
 * Binds CourseDataViewModel to fragment_course_data: the list of course materials; a material opens
 * in webView.
 */
public class FragmentCourseDataBinding extends CourseDataFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots of the bindings array: slots 2 and 3 are found by id and handed
        // to the superclass, while slots 0 and 1 are the root and the list, located by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_course_data_content, 2);
        sViewsWithIds.put(R.id.web_course_data, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RecyclerView dataList;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCourseDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 4 slots, indexes 0 to 3, one per view this binding touches, then
        // lets the private constructor cast them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCourseDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers; with none, no field
        // change can reach onFieldChange.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (WebView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.dataList = (RecyclerView) bindings[1];
        this.dataList.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled; it
        // leaves mDirtyFlags at 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; that loses nothing because 0x2
            // makes executeBindings redo both the layout manager and the adapter.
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
            setViewModel((CourseDataViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CourseDataViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: construct (0x2) then setViewModel gives 0x3, and one pass sets the layout
            // manager and the adapter; a later setViewModel alone leaves 0x1, so only setAdapter
            // runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock: a setViewModel arriving while the views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseDataViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        java.util.List items = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = null;
        // With no view model all three stay null, and setAdapter still runs with those nulls.
        if (viewModel != null) {
            itemBinding = viewModel.itemBinding;
            items = viewModel.items;
            adapter = viewModel.adapter;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.dataList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if (dirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.dataList, itemBinding, items, adapter, null, null);
        }
    }
}
