/*
 * Binds a LearnResourceItemViewModel to the item_sublearn_resource row: the resource's title and
 * owner name fill the two TextViews, and the root LinearLayout receives the view model's command.
 * The icon ImageView is passed to the base class but never written here. No observables are
 * tracked, so the row refreshes only when setViewModel or invalidateAll sets a dirty bit and the
 * requested rebind runs executeBindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LearnResourceItemViewModel;

/**
 * Binds LearnResourceItemViewModel to item_sublearn_resource: title, owner and the row click. The
 * file-type icon is set by CourseIconBindingAdapter.
 */
public class ItemSublearnResourceBindingImpl extends ItemSublearnResourceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Lists views located by id instead of by binding tag; the icon's id maps to slot 3, after
        // the three tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.iv_sublearn_resource, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSublearnResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots in all: 0 is the root, 1 the title, 2 the owner, 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSublearnResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order with the icon first, so bindings[3] comes
        // before bindings[1] and bindings[2].
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their tags cleared; the icon, found by id, is left as it is.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit, directly above the view-model bit, since there are no
            // field bits.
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
            setViewModel((LearnResourceItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LearnResourceItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so changes inside the resource object do not reach the row until
        // the next setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearnResourceItemViewModel viewModel = this.mViewModel;
        String title = null;
        String owner = null;
        ReplyCommand command = null;
        if (viewModel != null) {
            // A null resource yields a null title and owner; the command is still read from the
            // view model.
            title = viewModel.resource != null ? viewModel.resource.getTitle() : null;
            owner = viewModel.resource != null ? viewModel.resource.getOwnerName() : null;
            command = viewModel.command;
        }
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.mboundView0, command, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            // descriptionText shows the owner name.
            TextViewBindingAdapter.setText(this.descriptionText, owner);
        }
    }
}
