/*
 * Binds item_live_record directly, with no separate subclass. A LiveRecordItemViewModel set
 * through setVariable or setViewModel marks the flags dirty and requests a rebind. executeBindings
 * then writes the record's back-record name into the text view and the view model's command onto
 * the row click. No observable fields are registered, so a new pass comes from setViewModel or
 * invalidateAll.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveRecordItemViewModel;

/**
 * Binding of item_live_record: the recording's name, and the row click that plays it.
 */
public class ItemLiveRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Bindable
    protected LiveRecordItemViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps two views, the root row at index 0 and the name text at index 1, with no includes or
     * id-only views.
     */
    public ItemLiveRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLiveRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes executeBindings apply everything, so which bit is chosen
            // does not change what gets bound.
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
        // Matches on BR.viewModel rather than a literal id. Any other id returns false, so the
        // caller knows this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((LiveRecordItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LiveRecordItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // For example, a new model sets 0x1, which is nonzero, so the next pass re-applies
            // both the click command and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so edits to viewModel.record after binding are not seen until the
        // model is set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveRecordItemViewModel viewModel = this.viewModel;
        String name = null;
        ReplyCommand command = null;
        // With a null model, name and command stay null. A null record also gives a null name.
        // Both nulls are still passed to the adapters.
        if (viewModel != null) {
            name = viewModel.record != null ? viewModel.record.getBackRecordName() : null;
            command = viewModel.command;
        }
        // Values are read on every pass but are written only when some flag was set.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.mboundView0, command, false);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Nullable
    public LiveRecordItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemLiveRecordBinding>inflate(inflater, R.layout.item_live_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument overload with no parent, attachToRoot false and the default
        // component.
        return DataBindingUtil.<ItemLiveRecordBinding>inflate(inflater, R.layout.item_live_record, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLiveRecordBinding bind(@NonNull View view) {
        return (ItemLiveRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_live_record);
    }
}
