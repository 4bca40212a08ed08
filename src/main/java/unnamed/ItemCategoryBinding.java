/*
 * Binds a category item row to a CategoryItemViewModel. It shows the category's name in a TextView
 * and passes the view model's click command to the root layout. It watches no observable fields,
 * so the views refresh only when setViewModel or invalidateAll sets a dirty bit and the resulting
 * rebind runs executeBindings. The view fields it uses come from ItemSortSubsubjectBinding, which
 * it extends.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.fragment.viewmodel.CategoryItemViewModel;

public class ItemCategoryBinding extends ItemSortSubsubjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means a new view model was set and bit 2 a full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 2.
     */
    private long dirtyFlags = -1L;

    public ItemCategoryBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings collects 3 views; both static tables are null, so there are no included
        // layouts and no extra id lookups.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    private ItemCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled; other ids return false.
        if (3 == variableId) {
            setViewModel((CategoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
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
            // Snapshot and reset under the lock, so a setViewModel during binding leaves a new bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryItemViewModel viewModel = this.viewModel;

        String viewModelBeanName = null;
        CategoryBean.CategorysBean viewModelBean = null;
        ReplyCommand viewModelOnClickItemCommand = null;

        // Both bits fall under mask 0x3, so a new view model and a full invalidation redo the same
        // work. Example: a null viewModel leaves both the name and the command null; a view model
        // whose category is null still passes its command but sets the text from null.
        if ((dirtyFlags & 0x3) != 0) {
            if (viewModel != null) {
                viewModelBean = viewModel.category;
                viewModelOnClickItemCommand = viewModel.clickCommand;
            }
            if (viewModelBean != null) {
                viewModelBeanName = viewModelBean.getName();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.onClickCommand(this.rootLayout, viewModelOnClickItemCommand, false);
            TextViewBindingAdapter.setText(this.nameText, viewModelBeanName);
        }
    }

}
