/*
 * Two-way binds an OrganizationViewModel2's searchKeyword to the search field and wires the clear
 * button to its clickCommand. The constructor maps four views, one of them the list found by id,
 * and calls invalidateAll. setViewModel writes both mViewModel, which executeBindings reads, and
 * mVm, then marks bit 0x1; a keyword change arrives through onFieldChange as bit 0x2.
 * executeBindings re-registers slot 0 on the current keyword field, attaches the text watcher only
 * after invalidateAll, and pushes the click command and keyword text on any dirty pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel2;

/**
 * Binds OrganizationViewModel2 to activity_organization2: the search keyword both ways and the clear
 * button; OrganizationActivity2 fills the organisation tree.
 */
public class ActivityOrganization2Binding extends ActivityOrganizationBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no binding tag; it fills bindings[3].
        sViewsWithIds.put(R.id.elv_organization, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /** The search field under the name OrganizationTextListener uses. */
    @NonNull
    final EditText searchEdit;
    /** The view model under the name OrganizationTextListener reads. */
    OrganizationViewModel2 mVm;
    /**
     * Built with this binding; executeBindings attaches it as the after-change callback of
     * searchInput.
     */
    private final InverseBindingListener searchInputListener = new OrganizationTextListener(this);

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrganization2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries: the root, the search field, the clear button and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOrganization2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable-field slot, slot 0, for searchKeyword.
        super(bindingComponent, root, 1
            , (ExpandableListView) bindings[3]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list is not cleared here because it was found by id, not by tag.
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        // searchEdit is final and aliases a base field, so it is set here, after super has filled
        // searchInput.
        this.searchEdit = this.searchInput;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the view-model bit 0x1 and the keyword bit 0x2, so only invalidateAll
            // attaches the watcher.
            mDirtyFlags = 0x4L;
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
            setViewModel((OrganizationViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrganizationViewModel2 viewModel) {
        // Both must be set: executeBindings reads mViewModel, while mVm is the copy named for the
        // inverse listener.
        this.mViewModel = viewModel;
        this.mVm = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a keyword change sets 0x2 << 0 = 0x2, which makes the next pass set
        // the text again.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrganizationViewModel2 viewModel = this.mViewModel;
        ReplyCommand clickCommand = null;
        String searchKeyword = null;
        if (viewModel != null) {
            clickCommand = viewModel.clickCommand;
        }
        android.databinding.ObservableField<String> searchKeywordField = viewModel != null ? viewModel.searchKeyword : null;
        // Registering on every pass moves slot 0 to the new view model's field after a swap; a
        // null field clears the slot.
        updateRegistration(0, searchKeywordField);
        if (searchKeywordField != null) {
            searchKeyword = searchKeywordField.get();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the invalidateAll pass, not on a view-model swap.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputListener);
        }
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.clearButton, clickCommand, false);
            // setText leaves the field alone when the text is already equal, so a keyword just
            // copied from the field does not reset the cursor.
            TextViewBindingAdapter.setText(this.searchInput, searchKeyword);
        }
    }
}
