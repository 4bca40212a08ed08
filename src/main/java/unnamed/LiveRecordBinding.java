/*
 * Data binding for a live-record screen: a ConstraintLayout holding a RecyclerView whose items,
 * item layouts and adapter come from a LiveRecordViewModel. Changes are tracked in the bit mask
 * mDirtyFlags: bit 1 means the observed items list changed, bit 2 means a new view model was set
 * and bit 4 means a full invalidation. requestRebind later runs executeBindings, which reads and
 * clears the mask and reapplies only what it covers.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.velverex.study.velverex.fragment.viewmodel.LiveRecordItemViewModel;
import com.velverex.study.velverex.fragment.viewmodel.LiveRecordViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class LiveRecordBinding extends FragmentLiveRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every read and write of this mask happens under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = null;
    }

    public LiveRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 views into an array, root first and RecyclerView
        // second, which the private constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelObservableArrayList(ObservableList<com.velverex.study.velverex.fragment.viewmodel.LiveRecordItemViewModel> observableArrayList, int index) {
        // Only fieldId 0 marks the list dirty; any other change id is ignored and returns false.
        if(index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change flagged while bindings run sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveRecordViewModel viewModel = this.viewModel;
        BindingRecyclerViewAdapter commonItemBinding = null;
        ItemBinding itemBinding = null;
        ObservableList items = null;
        long theFlags = dirtyFlags & (long)7 ;
        if(theFlags != 0) {
            if(viewModel != null) {
                commonItemBinding = viewModel.itemBindingAdapter;
                itemBinding = viewModel.itemBinding;
                items = viewModel.items;
            }
            // Registers the list in local slot 0 so its changes come back through onFieldChange;
            // with a null view model this passes null.
            this.updateRegistration(0, items);
        }
        // Layout manager and divider are set only on full invalidation, not when the view model or
        // list alone changes.
        if((dirtyFlags & (long)4) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.recyclerView,
                    me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if(theFlags != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, items, commonItemBinding, null, null);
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
            // Assigns rather than ORs, leaving only the full-invalidation bit. theFlags is still
            // nonzero because 4 & 7 is 4, so the adapter is rebound too.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean valueSet;
        switch (localFieldId) {
            case 0:
                valueSet = this.onChangeViewModelObservableArrayList((ObservableList<LiveRecordItemViewModel>)object, fieldId);
                break;
            default:
                valueSet = false;
                break;
        }
        return valueSet;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valueSet;
        // Variable id 3 is the only one accepted; any other id leaves the binding unchanged and
        // returns false.
        if(3 == variableId) {
            this.setViewModel((LiveRecordViewModel)variable);
            valueSet = true;
        } else {
            valueSet = false;
        }
        return valueSet;
    }

    @Override
    public void setViewModel(@Nullable LiveRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private LiveRecordBinding(DataBindingComponent bindingComponent, View mView, Object[] objects) {
        super(bindingComponent, mView, 1, (ConstraintLayout)objects[0], (RecyclerView)objects[1]);
        // The -1 mask is replaced by invalidateAll below, so the first pass runs with flags 4.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(mView);
        this.invalidateAll();
    }
}
