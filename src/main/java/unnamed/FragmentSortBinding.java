/*
 * Connects a HomeSortViewModel to the inflated fragment_sort views. The constructor maps four
 * views and calls invalidateAll to schedule the first pass. setViewModel stores the model, marks
 * bit 0x1 and requests a rebind. executeBindings later snapshots and clears mDirtyFlags under the
 * object's lock, reads the model's item bindings, lists, adapters and subCommand, and pushes them
 * onto the two lists and the more button. The binding does not watch the model's fields, so
 * swapping the model or calling invalidateAll are the only ways this class starts a new pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.HomeSortViewModel;

/**
 * Binding of fragment_sort: the subject strip (its layout manager is set by SortFragment), the
 * sub-subjects of the chosen subject, and the more button that toggles them.
 */
public class FragmentSortBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view this class keeps is found through its binding tag, none through an
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView moreView;
    @Bindable
    protected HomeSortViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView subSubjectList;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSortBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, as the private constructor reads them: index 0 is the root LinearLayout, 1
        // the subject list, 2 the more button and 3 the sub-subject list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.moreView = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings matched on, so the mapped views carry no
        // binding tag afterwards.
        this.mboundView0.setTag(null);
        this.subSubjectList = (RecyclerView) bindings[3];
        this.subSubjectList.setTag(null);
        this.recyclerView.setTag(null);
        this.moreView.setTag(null);
        // Records this binding on the root view so a later bind or getBinding on that view finds
        // this instance.
        setRootTag(root);
        // Called last because the pass it schedules touches every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so pending bits such as 0x1 are replaced by 0x2. Nothing is
            // lost, because any non-zero value makes executeBindings rebind everything it reads
            // from the model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the constructor's invalidateAll until the next executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known; any other id is ignored and reported as false.
        if (BR.viewModel == variableId) {
            setViewModel((HomeSortViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HomeSortViewModel viewModel) {
        // The field is written before the flag is raised, so the pass this call schedules reads
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: once the first pass has cleared the flags, this leaves 0x1, so the next
            // pass rebinds the adapters and the click command but skips the layout manager. Before
            // the first pass it makes 0x3, and both happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no change can be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the same lock setViewModel uses. A model set while this
            // pass runs then raises fresh bits and schedules another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeSortViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding subjectItemBinding = null;
        java.util.List subjects = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter subjectAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding subSubjectItemBinding = null;
        java.util.List subSubjects = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter subSubjectAdapter = null;
        ReplyCommand subCommand = null;
        // With a null model every local stays null, and those nulls are handed to the adapters and
        // the click binding as they are.
        if (viewModel != null) {
            subjectItemBinding = viewModel.subjectItemBinding;
            subjects = viewModel.subjects;
            subjectAdapter = viewModel.subjectAdapter;
            subSubjectItemBinding = viewModel.subSubjectItemBinding;
            subSubjects = viewModel.subSubjects;
            subSubjectAdapter = viewModel.subSubjectAdapter;
            subCommand = viewModel.subCommand;
        }
        // Only invalidateAll sets 0x2, so the three-column grid goes onto the sub-subject list
        // once per full invalidation, not on each model swap. The subject list gets no layout
        // manager here.
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.subSubjectList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        // Any pending bit rebinds both lists and the more button together.
        if (dirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, subjectItemBinding, subjects, subjectAdapter, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.subSubjectList, subSubjectItemBinding, subSubjects, subSubjectAdapter, null, null);
            BindingAdapters.onClickCommand(this.moreView, subCommand, false);
        }
    }

    @Nullable
    public HomeSortViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentSortBinding>inflate(inflater, R.layout.fragment_sort, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: no parent and attachToRoot false.
        return DataBindingUtil.<FragmentSortBinding>inflate(inflater, R.layout.fragment_sort, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSortBinding bind(@NonNull View view) {
        // Uses the default component; the cast assumes the view was inflated from fragment_sort.
        return (FragmentSortBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sort);
    }
}
