/*
 * Connects a SubLearnPracticeViewModel to fragment_sublearn_practice. The layout holds two
 * sections built alike, each with a clickable RelativeLayout, a RecyclerView and further views
 * located by id. The constructor maps thirteen views and schedules a first pass; setViewModel
 * marks bit 0x1 and requests another. executeBindings snapshots and clears mDirtyFlags, reads each
 * section's item binding, list, adapter and click command from the model, and binds section 1 and
 * section 2 the same way. Linear layout managers go on both lists only while bit 0x2 from
 * invalidateAll is pending; any pending bit rebinds adapters and clicks.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SubLearnPracticeViewModel;

/**
 * Binding of fragment_sublearn_practice: two folding sections (practice and exams), each a tab row
 * (title, arrow) over a refreshable list. SubLearnPracticeFragment hands the views to
 * SubLearnPracticeViewModel.init in its parameter order (title, title, arrow, arrow, tab row, tab row,
 * refresh layout, refresh layout, content, content); the field names are the ones the fragment uses.
 */
public class FragmentSublearnPracticeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with no binding expression are found by id. Each id maps to its slot in the bindings
     * array, from 5 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads, before any constructor hands the map to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 belong to the first section and 9 to 12 to the second. In each section the
        // order is TextView, ImageView, RelativeLayout, SmartRefreshLayout.
        sViewsWithIds.put(R.id.tv_sublearn_practice_tab1, 5);
        sViewsWithIds.put(R.id.iv_sublearn_practice_arrow1, 6);
        sViewsWithIds.put(R.id.rl_sublearn_practice_content1, 7);
        sViewsWithIds.put(R.id.srl_sublearn_practice1, 8);
        sViewsWithIds.put(R.id.tv_sublearn_practice_tab2, 9);
        sViewsWithIds.put(R.id.iv_sublearn_practice_arrow2, 10);
        sViewsWithIds.put(R.id.rl_sublearn_practice_content2, 11);
        sViewsWithIds.put(R.id.srl_sublearn_practice2, 12);
    }

    @NonNull
    public final TextView tabLayout1;
    @NonNull
    public final TextView tabLayout2;
    @NonNull
    public final ImageView refreshLayout1;
    @NonNull
    public final ImageView refreshLayout2;
    @NonNull
    public final RelativeLayout statusLayout1;
    @NonNull
    public final RelativeLayout statusLayout2;
    @NonNull
    public final SmartRefreshLayout titleView2;
    @NonNull
    public final SmartRefreshLayout contentLayout2;
    @NonNull
    public final RelativeLayout recyclerView1;
    @NonNull
    public final RelativeLayout recyclerView2;
    @Bindable
    protected SubLearnPracticeViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView list1;
    @NonNull
    private final RecyclerView list2;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSublearnPracticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots. Slots 0 to 4 are the tagged views: root, first RelativeLayout, first
        // list, second RelativeLayout, second list. Slots 5 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSublearnPracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Field types follow the slots, not the names: refreshLayout1 and refreshLayout2 are
        // ImageViews, titleView2 and contentLayout2 are the two SmartRefreshLayouts, and
        // recyclerView1 and recyclerView2 are RelativeLayouts.
        this.tabLayout1 = (TextView) bindings[5];
        this.tabLayout2 = (TextView) bindings[9];
        this.refreshLayout1 = (ImageView) bindings[6];
        this.refreshLayout2 = (ImageView) bindings[10];
        // statusLayout1 (slot 1) and statusLayout2 (slot 3) are the click targets bound in
        // executeBindings.
        this.statusLayout1 = (RelativeLayout) bindings[1];
        this.statusLayout2 = (RelativeLayout) bindings[3];
        this.titleView2 = (SmartRefreshLayout) bindings[8];
        this.contentLayout2 = (SmartRefreshLayout) bindings[12];
        this.recyclerView1 = (RelativeLayout) bindings[7];
        this.recyclerView2 = (RelativeLayout) bindings[11];
        // Tags are cleared only on slots 0 to 4; the views found by id are left untouched.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.list1 = (RecyclerView) bindings[2];
        this.list1.setTag(null);
        this.list2 = (RecyclerView) bindings[4];
        this.list2.setTag(null);
        this.statusLayout1.setTag(null);
        this.statusLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x2, so the next pass sets both layout managers and
            // rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until a pass has run with no newer setViewModel or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is ignored and yields false.
        if (BR.viewModel == variableId) {
            setViewModel((SubLearnPracticeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SubLearnPracticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: once the first pass has run, this leaves 0x1, so the next pass keeps the
            // existing layout managers and only rebinds adapters and clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a model set mid-pass raises new bits and earns
            // its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubLearnPracticeViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding1 = null;
        java.util.List items1 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding2 = null;
        java.util.List items2 = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter1 = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter2 = null;
        ReplyCommand clickCommand1 = null;
        ReplyCommand clickCommand2 = null;
        // A null model leaves all eight locals null, and those nulls reach setAdapter and
        // onClickCommand unchanged.
        if (viewModel != null) {
            itemBinding1 = viewModel.itemBinding1;
            items1 = viewModel.items1;
            itemBinding2 = viewModel.itemBinding2;
            items2 = viewModel.items2;
            adapter1 = viewModel.adapter1;
            adapter2 = viewModel.adapter2;
            clickCommand1 = viewModel.clickCommand1;
            clickCommand2 = viewModel.clickCommand2;
        }
        // Bit 0x2 gates both linear layout managers together, so they are set once per
        // invalidateAll and not on a model swap.
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Both sections are bound in the same order: list1 with the 1 fields, list2 with the 2
        // fields, then clickCommand1 on statusLayout1 and clickCommand2 on statusLayout2.
        if (dirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list1, itemBinding1, items1, adapter1, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list2, itemBinding2, items2, adapter2, null, null);
            BindingAdapters.onClickCommand(this.statusLayout1, clickCommand1, false);
            BindingAdapters.onClickCommand(this.statusLayout2, clickCommand2, false);
        }
    }

    @Nullable
    public SubLearnPracticeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSublearnPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSublearnPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // Every inflate overload ends here with the fragment_sublearn_practice layout id.
        return DataBindingUtil.<FragmentSublearnPracticeBinding>inflate(inflater, R.layout.fragment_sublearn_practice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSublearnPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent, attachToRoot false, default component.
        return DataBindingUtil.<FragmentSublearnPracticeBinding>inflate(inflater, R.layout.fragment_sublearn_practice, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSublearnPracticeBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from fragment_sublearn_practice.
        return (FragmentSublearnPracticeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sublearn_practice);
    }
}
