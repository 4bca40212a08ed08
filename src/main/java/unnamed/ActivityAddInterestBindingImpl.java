/*
 * Binds AddInterestViewModel to three RecyclerViews and three clickable TextViews of
 * activity_add_interest. Views come out of the inflated tree into an 11-slot array; some go to the
 * superclass, which supplies firstList and secondList, and the rest are kept here. A full
 * invalidate sets the layout managers. Every dirty pass re-reads the view model's item bindings,
 * lists, adapters and commands and pushes them to the views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.AddInterestViewModel;

/**
 * Binds AddInterestViewModel to activity_add_interest: the chosen interests (selfList), the subjects on
 * the left and the sub-subjects of the selected subject on the right.
 */
public class ActivityAddInterestBindingImpl extends ActivityAddInterestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These four views carry no binding tag and are located by id into slots 7 to 10; slots 0
        // to 6 are found by tag.
        sViewsWithIds.put(R.id.rl_add_interest_header, 7);
        sViewsWithIds.put(R.id.tv_add_interest_title, 8);
        sViewsWithIds.put(R.id.ll_add_interest_left, 9);
        sViewsWithIds.put(R.id.ll_add_interest_right, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView netText;
    @NonNull
    private final TextView selfTitle;
    @NonNull
    private final TextView addText;
    @NonNull
    private final RecyclerView selfList;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAddInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields to the superclass, together with the id-located views in
        // slots 7 to 10 and the lists in slots 5 and 6.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.netText = (TextView) bindings[1];
        this.netText.setTag(null);
        this.selfTitle = (TextView) bindings[2];
        this.selfTitle.setTag(null);
        this.addText = (TextView) bindings[3];
        this.addText.setTag(null);
        this.selfList = (RecyclerView) bindings[4];
        this.selfList.setTag(null);
        // firstList and secondList are inherited fields; their tags are cleared here like those of
        // the views held locally.
        this.firstList.setTag(null);
        this.secondList.setTag(null);
        setRootTag(root);
        // invalidateAll raises bit 0x2, so the first pass sets both the layout managers and the
        // adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 triggers the layout managers. setViewModel raises only 0x1, so a new
            // view model rebinds adapters and clicks but keeps the existing managers.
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
            setViewModel((AddInterestViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddInterestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddInterestViewModel viewModel = this.viewModel;
        // Everything defaults to null, so with no view model the lists and click handlers are
        // bound with null values.
        me.tatarka.bindingcollectionadapter2.ItemBinding subjectItemBinding = null;
        java.util.List subjectItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter subjectAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding subSubjectItemBinding = null;
        java.util.List subSubjectItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter subSubjectAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding selfItemBinding = null;
        java.util.List selfItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter selfAdapter = null;
        ReplyCommand addCommand = null;
        ReplyCommand netCommand = null;
        ReplyCommand selfCommand = null;
        if (viewModel != null) {
            subjectItemBinding = viewModel.subjectItemBinding;
            subjectItems = viewModel.subjectItems;
            subjectAdapter = viewModel.subjectAdapter;
            subSubjectItemBinding = viewModel.subSubjectItemBinding;
            subSubjectItems = viewModel.subSubjectItems;
            subSubjectAdapter = viewModel.subSubjectAdapter;
            selfItemBinding = viewModel.selfItemBinding;
            selfItems = viewModel.selfItems;
            selfAdapter = viewModel.selfAdapter;
            addCommand = viewModel.addCommand;
            netCommand = viewModel.netCommand;
            selfCommand = viewModel.selfCommand;
        }
        // Runs only on an invalidateAll pass. Subjects get linear(); sub-subjects and chosen
        // interests get grid(3), a grid with three spans.
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.firstList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.secondList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.selfList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        // Any dirty bit rebinds all three lists and all three click handlers, whichever flag
        // caused the pass.
        if (dirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.firstList, subjectItemBinding, subjectItems, subjectAdapter, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.secondList, subSubjectItemBinding, subSubjectItems, subSubjectAdapter, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.selfList, selfItemBinding, selfItems, selfAdapter, null, null);
            // Even a pass caused only by invalidateAll reads the current view model, so the
            // handlers stay in step with it.
            BindingAdapters.onClickCommand(this.addText, addCommand, false);
            BindingAdapters.onClickCommand(this.netText, netCommand, false);
            BindingAdapters.onClickCommand(this.selfTitle, selfCommand, false);
        }
    }
}
