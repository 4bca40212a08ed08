/*
 * Connects a ShopItemViewModel to the item_orgnization row: the root LinearLayout gets the view
 * model's select command as its click, and the TextView shows the shop name read from an
 * observable field. setViewModel and observable changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those flags under the lock, re-registers the shop
 * field in slot 0, and rewrites both views whenever any bit was set. A null view model or a null
 * shop yields a null click command and null text.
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
import com.velverex.study.velverex.activity.viewmodel.ShopItemViewModel;

/**
 * Binds ShopItemViewModel to item_orgnization: the shop name, and the row click that selects it.
 */
public class ItemOrgnizationBinding extends ItemOrganizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrgnizationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into a two-slot array: index 0 is the root
        // LinearLayout, index 1 the name TextView. With no includes and no id-only views, both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemOrgnizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which executeBindings uses for the observable shop field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags are no longer needed once mapBindings has located the views, so they
        // are cleared.
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: all pending bits are replaced by the single 0x4 bit, which
            // is enough because executeBindings rewrites both views for any non-zero flags.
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
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ShopItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ShopItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks observing this binding hear of the new view model before the rebind is queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the shop field, with fieldId BR._all marks the row dirty; slot 0 maps to
        // 0x2L << 0 = 0x2. Anything else returns false and triggers no rebind.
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
        ShopItemViewModel viewModel = this.mViewModel;
        ReplyCommand selectCommand = null;
        com.velverex.study.velverex.entity.ShopBean.ShopsBean shop = null;
        if (viewModel != null) {
            selectCommand = viewModel.selectCommand;
        }
        android.databinding.ObservableField<com.velverex.study.velverex.entity.ShopBean.ShopsBean> shopField = viewModel != null ? viewModel.shop : null;
        // Re-registering on each pass moves the listener to the shop field of the current view
        // model, and drops it when that field is null. Later changes to a replaced model's field
        // therefore no longer dirty this row.
        updateRegistration(0, shopField);
        if (shopField != null) {
            shop = shopField.get();
        }
        // Any set bit rewrites both views; the bits are not checked one by one.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.mboundView0, selectCommand, false);
            TextViewBindingAdapter.setText(this.nameText, shop != null ? shop.getShopName() : null);
        }
    }
}
