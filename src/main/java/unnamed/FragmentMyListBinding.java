/*
 * Binding class of the fragment_my_list layout that holds its own viewModel field, since it
 * extends ViewDataBinding directly, and offers static inflate and bind factories. setViewModel
 * stores the view model, marks bit 0x1 and requests a rebind; executeBindings then copies
 * itemBinding, items and adapter into the RecyclerView, adding a linear layout manager only after
 * invalidateAll. No observable fields are tracked. The SmartRefreshLayout is exposed for callers
 * but not bound here.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.MyListViewModel;

/**
 * Binding of fragment_my_list: the list of one "my" page (its rows are item_my_list_1 to _6).
 */
public class FragmentMyListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, in slot 2; the root and the list are slots 0 and
        // 1, located by their binding tags.
        sViewsWithIds.put(R.id.srl_my_list, 2);
    }

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Bindable
    protected MyListViewModel viewModel;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RecyclerView listView;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listView = (RecyclerView) bindings[1];
        // The root and the list have their tags cleared once mapBindings has used them to find the
        // views; the refresh layout, found by id, is left as is.
        this.listView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first pass installs the layout manager and sets the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((MyListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable MyListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: setViewModel right after construction gives 0x3 and one pass does both
            // steps; a later setViewModel leaves 0x1, so only setAdapter runs.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setViewModel during this pass sets new
            // bits and triggers a further pass.
            mDirtyFlags = 0;
        }
        MyListViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        java.util.List items = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemAdapter = null;
        // Without a view model the adapter is set with three nulls.
        if (viewModel != null) {
            itemBinding = viewModel.itemBinding;
            items = viewModel.items;
            itemAdapter = viewModel.adapter;
        }
        // Only after invalidateAll; a new view model alone keeps the existing layout manager.
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.listView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if (dirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, itemBinding, items, itemAdapter, null, null);
        }
    }

    @Nullable
    public MyListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentMyListBinding>inflate(inflater, R.layout.fragment_my_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return DataBindingUtil.<FragmentMyListBinding>inflate(inflater, R.layout.fragment_my_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyListBinding bind(@NonNull View view) {
        // The binding is created for the fragment_my_list layout id, so the view passed in is
        // expected to come from that layout.
        return (FragmentMyListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_list);
    }
}
