/*
 * Connects a KeywordItemViewModel to the item_search row. The keyword TextView, held by the base
 * class as searchText, both shows the keyword from an observable field and receives the view
 * model's click command. setViewModel and observable changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock, re-registers the keyword
 * field in slot 0 and, for any non-zero flags, writes the command and text. A null view model or a
 * null keyword writes null to both.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.activity.viewmodel.KeywordItemViewModel;

/**
 * Binds KeywordItemViewModel to item_search: the keyword chip and its click.
 */
public class ItemSearchBindingImpl extends ItemSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout, index 1 the keyword TextView handed to the
        // base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observable slot for the keyword field; the TextView
        // becomes the base class's searchText.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // searchText is assigned by the base constructor, so its tag can be cleared only after
        // super returns.
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above the view-model bit 0x1 and the field bit 0x2; executeBindings
            // treats any non-zero value the same way.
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
            setViewModel((KeywordItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable KeywordItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId must be 0, the keyword field's slot. With fieldId BR._all the bit becomes
        // 0x2L << 0 = 0x2; any other change returns false without a rebind.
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
        KeywordItemViewModel viewModel = this.viewModel;
        ReplyCommand clickCommand = null;
        com.velverex.study.velverex.entity.Keyword keyword = null;
        if (viewModel != null) {
            clickCommand = viewModel.clickCommand;
        }
        android.databinding.ObservableField<com.velverex.study.velverex.entity.Keyword> keywordField = viewModel != null ? viewModel.keyword : null;
        // Slot 0 follows the keyword field of whichever view model is current; a null field
        // unregisters the old listener.
        updateRegistration(0, keywordField);
        if (keywordField != null) {
            keyword = keywordField.get();
        }
        if (dirtyFlags != 0) {
            // The click is attached to the text view, not to the root LinearLayout.
            BindingAdapters.onClickCommand(this.searchText, clickCommand, false);
            TextViewBindingAdapter.setText(this.searchText, keyword != null ? keyword.getKeyword() : null);
        }
    }
}
