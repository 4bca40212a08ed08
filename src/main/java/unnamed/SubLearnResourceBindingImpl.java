/*
 * Concrete binding that connects a SubLearnResourceViewModel's adapter, items and itemBinding to a
 * RecyclerView. mapBindings collects three views; the private constructor keeps the root
 * ConstraintLayout and the RecyclerView itself, hands the SmartRefreshLayout to the superclass,
 * clears tags and calls invalidateAll. mDirtyFlags records pending work: setViewModel sets bit 0,
 * invalidateAll sets bit 1, and executeBindings takes and clears the flags under a lock. It
 * installs the layout manager and divider only for bit 1 and rebinds the adapter for either bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnResourceViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class SubLearnResourceBindingImpl extends SubLearnResourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id, in slot 2; slots 0 and 1 are the root and the
        // RecyclerView.
        sViewsWithIds.put(R.id.srl_learn_resource, 2);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final RecyclerView recyclerView;
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;

    public SubLearnResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, indexes 0 to 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a concurrent setViewModel from being
        // wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubLearnResourceViewModel viewModel = this.viewModel;

        ResourceListAdapter adapterSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf = null;
        ItemBinding itemSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf = null;
        List listSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf = null;
        // Mask 3 matches either bit; with a null model, the adapter, list and item binding all
        // remain null.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read viewModel.adapter
                adapterSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf = viewModel.adapter;
                // read viewModel.items
                listSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf = viewModel.items;
                // read viewModel.itemBinding
                itemSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf = viewModel.itemBinding;
            }
        }
        // The layout manager and divider are applied before the adapter within the same pass, and
        // only on full rebinds from invalidateAll.
        if ((dirtyFlags & 2) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
        if ((dirtyFlags & 3) != 0) {

            // A null model passes null item binding, list and adapter here.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf, listSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf, adapterSubLearnResourceViewModelInt2LearnPageItemViewModelBindingCollectionProviderf, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting value of -1 counts as pending until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 0, which is harmless since mask 3 covers bit 1 too.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Built with zero local fields, so no observed field can report a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id handled as viewModel; other ids return false.
        if (3 == variableId) {
            setViewModel((SubLearnResourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubLearnResourceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending bit 1.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private SubLearnResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the refresh layout; the root and RecyclerView live in this
        // class's fields.
        super(bindingComponent, root, 0
                , (SmartRefreshLayout) bindings[2]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Triggers the first full pass, including the layout manager setup.
        invalidateAll();
    }
}
