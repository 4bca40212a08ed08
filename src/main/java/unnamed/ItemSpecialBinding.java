/*
 * Binds a SpecialItemViewModel to the item_special row, and keeps both the view model field and
 * the binding pass in this one class instead of a separate base. The title and description come
 * from specialEntity when it is set and otherwise from floorDetail, and the root LinearLayout
 * receives the click command. No observables are registered (zero local fields, and onFieldChange
 * always returns false). The texts therefore refresh only through setViewModel or invalidateAll,
 * each of which sets a dirty bit and requests a rebind that executeBindings carries out.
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
import com.velverex.study.velverex.activity.viewmodel.SpecialItemViewModel;

/**
 * Binding of item_special: the special's (or floor item's) title and description, and the row click.
 */
public class ItemSpecialBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Written by setViewModel before the dirty bit is set, so the next executeBindings reads the
     * new value.
     */
    @Bindable
    protected SpecialItemViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSpecialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the title, 2 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSpecialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the view-model bit; any non-zero value rewrites all three
            // views.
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
            setViewModel((SpecialItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SpecialItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new view model before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpecialItemViewModel viewModel = this.viewModel;
        String title = null;
        String description = null;
        ReplyCommand clickCommand = null;
        if (viewModel != null) {
            // specialEntity takes precedence when present. With specialEntity null and floorDetail
            // set, the title is floorDetail.getTitle() and the description on the next line is
            // floorDetail.getTeacher_name(). With both null, both texts are null.
            title = viewModel.specialEntity != null ? viewModel.specialEntity.getProductName() : (viewModel.floorDetail != null ? viewModel.floorDetail.getTitle() : null);
            description = viewModel.specialEntity != null ? viewModel.specialEntity.getShortDescription() : (viewModel.floorDetail != null ? viewModel.floorDetail.getTeacher_name() : null);
            clickCommand = viewModel.clickCommand;
        }
        if (dirtyFlags != 0) {
            // The click is attached to the whole row.
            BindingAdapters.onClickCommand(this.mboundView0, clickCommand, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            // The description view receives either the short description or the teacher name,
            // depending on which source was chosen above.
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @Nullable
    public SpecialItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemSpecialBinding>inflate(inflater, R.layout.item_special, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        // Unlike the other overloads this one does not delegate; it passes the default component
        // to DataBindingUtil directly, with no parent.
        return DataBindingUtil.<ItemSpecialBinding>inflate(inflater, R.layout.item_special, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSpecialBinding bind(@NonNull View view) {
        // Uses the default component; the view must come from item_special, because the layout id
        // selects the binding class behind the cast.
        return (ItemSpecialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_special);
    }
}
