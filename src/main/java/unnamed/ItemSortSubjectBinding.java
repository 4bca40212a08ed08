/*
 * Connects a CategoryPositionViewModel to the item_sort_subject row: the root LinearLayout gets
 * the click command and the text view shows the category name. Nothing here is observable, since
 * the local field count is 0 and onFieldChange always returns false. The row therefore changes
 * only when setViewModel or invalidateAll sets a flag, after which executeBindings reads the view
 * model's plain fields. A null view model or a null category writes null text and a null command.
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
import com.velverex.study.velverex.fragment.viewmodel.CategoryPositionViewModel;

/**
 * Binds CategoryPositionViewModel to item_sort_subject: the subject name, and the row click.
 */
public class ItemSortSubjectBinding extends ItemSortSubjectBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSortSubjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSortSubjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; bindings[1] becomes the base class's textView.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no field bits in this class, the invalidate bit sits directly above the
            // view-model bit, at 0x2.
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
            setViewModel((CategoryPositionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CategoryPositionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can dirty this row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryPositionViewModel viewModel = this.viewModel;
        String categoryName = null;
        ReplyCommand clickCommand = null;
        if (viewModel != null) {
            // category is read once per pass; replacing it on the view model does not start a pass
            // by itself, so a new value shows only after setViewModel or invalidateAll.
            categoryName = viewModel.category != null ? viewModel.category.getName() : null;
            clickCommand = viewModel.clickCommand;
        }
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.mboundView0, clickCommand, false);
            TextViewBindingAdapter.setText(this.textView, categoryName);
        }
    }
}
