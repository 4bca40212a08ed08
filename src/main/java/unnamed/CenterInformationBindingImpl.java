/*
 * Concrete binding that pushes a CenterInformationViewModel's adapter, items, itemBinding and
 * refreshCommand onto a RecyclerView and a clickable ImageView. mapBindings collects six views
 * into an array; the private constructor casts each slot to its type, clears view tags and calls
 * invalidateAll. mDirtyFlags carries pending work between calls: setViewModel sets bit 0,
 * invalidateAll sets bit 1, and executeBindings takes and clears the flags under a lock. It then
 * reapplies the model fields when either bit is set, and the layout manager and line divider only
 * for bit 1.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterInformationViewModel;

import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CenterInformationBindingImpl extends CenterInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots: 3 is the RelativeLayout, 4 the title TextView and 5 the
        // SmartRefreshLayout, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.srl_center_information, 5);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final ImageView imageView;
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;

    public CenterInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots mapBindings fills, indexes 0 to 5; slots 0 to 2 hold the root,
        // the ImageView and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock as the setters means a setViewModel call during
        // this pass marks a new pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CenterInformationViewModel viewModel = this.viewModel;

        BindingRecyclerViewAdapter adapterCenterInfoViewModelIntListBindingCollectionProviderf = null;
        ItemBinding itemCenterInfoViewModelIntListBindingCollectionProviderf = null;
        List listCenterInfoViewModelIntListBindingCollectionProviderf = null;
        ReplyCommand commandCenterInfoViewModelRefreshCommand = null;
        // Mask 3 matches either bit, so the fields are reread after a model change or a full
        // rebind; with a null model all four locals stay null.
        if ((dirtyFlags & 3) != 0) {


            if (viewModel != null) {
                // read viewModel.adapter
                adapterCenterInfoViewModelIntListBindingCollectionProviderf = viewModel.adapter;
                // read viewModel.items
                listCenterInfoViewModelIntListBindingCollectionProviderf = viewModel.items;
                // read viewModel.itemBinding
                itemCenterInfoViewModelIntListBindingCollectionProviderf = viewModel.itemBinding;
                // read viewModel.refreshCommand
                commandCenterInfoViewModelRefreshCommand = viewModel.refreshCommand;
            }
        }
        if ((dirtyFlags & 3) != 0) {

            // With a null model, a null command, item binding, list and adapter are passed here.
            BindingAdapters.onClickCommand(this.imageView, commandCenterInfoViewModelRefreshCommand, false);
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemCenterInfoViewModelIntListBindingCollectionProviderf, listCenterInfoViewModelIntListBindingCollectionProviderf, adapterCenterInfoViewModelIntListBindingCollectionProviderf, null, null);
        }
        // Bit 1 comes only from invalidateAll, which the constructor calls, so the layout manager
        // and divider are installed on the first pass, not on each model change.
        if ((dirtyFlags & 2) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.recyclerView, LineManagers.horizontal());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial value of -1 counts as pending, so a new binding reports work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 0, which loses nothing because mask 3 also matches
            // bit 1.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding is built with zero local fields, so no observed field ever reports a change
        // here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id this binding treats as viewModel, the same id passed to
        // notifyPropertyChanged; any other id returns false.
        if (3 == variableId) {
            setViewModel((CenterInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CenterInformationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps any pending bit 1 from invalidateAll.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    private CenterInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (SmartRefreshLayout) bindings[5]
                , (TextView) bindings[4]
        );
        // recyclerView was assigned by the superclass constructor from slot 2.
        this.recyclerView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Runs the first full pass, which sets bit 1 so the layout manager is installed.
        invalidateAll();
    }
}
