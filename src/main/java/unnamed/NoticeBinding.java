/*
 * Binds the notice layout to a NoticeViewModel: two click commands on an icon and a text, and a
 * RecyclerView fed through the binding-collection-adapter library. No observable fields are
 * watched, so only setViewModel (bit 0, 0x1) and invalidateAll (bit 1, 0x2) set dirty bits.
 * executeBindings reads the view model once per pass and pushes everything taken from it into the
 * views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velverex.study.velverex.R;

public class NoticeBinding extends BaseNoticeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // R.id.srl_notice has no expression, so it goes to slot 4 and its SmartRefreshLayout is
        // passed to the base class rather than held here.
        viewIdMap.put(R.id.srl_notice, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView actionIcon;
    @NonNull
    private final android.widget.TextView actionText;
    @NonNull
    private final android.support.v7.widget.RecyclerView noticeList;

    public NoticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private NoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change tracking, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionIcon = (android.widget.ImageView) bindings[1];
        this.actionIcon.setTag(null);
        this.actionText = (android.widget.TextView) bindings[2];
        this.actionText.setTag(null);
        this.noticeList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.noticeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is set only here, so it alone marks the first pass and any later full
                // refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (3 == variableId) {
            // Any other id returns false; a value that is not a NoticeViewModel fails the cast for
            // id 3.
            setViewModel((com.velverex.study.velverex.activity.viewmodel.NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.NoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0 reaches the 0x3 group, re-reading every view-model value, but not the layout
            // manager step guarded by 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes during this pass set fresh bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.velverex.study.velverex.activity.viewmodel.NoticeViewModel viewModel = this.viewModel;
        java.util.List viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        NewsTitleBinder viewModelAdapter = null;
        ReplyCommand viewModelLoadMoreCommand = null;
        ReplyCommand viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null view model leaves every local null, so the views get null commands and
            // setAdapter gets null items, item binding and adapter.
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.loadMoreCommand
                viewModelLoadMoreCommand = viewModel.loadMoreCommand;
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.onClickCommand(this.actionIcon, viewModelLoadMoreCommand, false);
            BindingAdapters.onClickCommand(this.actionText, viewModelRefreshCommand, false);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.noticeList, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
        // Example: setViewModel alone sets 0x1, so 0x1 & 0x3 rebinds commands and the adapter, but
        // 0x1 & 0x2 is zero; the linear layout manager is therefore installed only on the
        // constructor's invalidateAll or a later one.
        if ((dirtyFlags & 0x2L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.noticeList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
