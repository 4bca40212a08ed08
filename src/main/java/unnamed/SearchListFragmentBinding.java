/*
 * Concrete data binding for the search list fragment layout. It maps the layout's views into slots
 * and hands the refresh layout and the list to the base class. Pending work is tracked in a
 * dirty-flag field guarded by the binding's own lock. Only one variable id is accepted, and
 * executeBindings just takes and clears the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.SearchListFragmentViewModel;

public class SearchListFragmentBinding extends FragmentSearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl_search, 1);
        sViewsWithIds.put(R.id.rcv_search, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchListFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, made up of the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is consistent with onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root layout's tag is cleared, and setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            mDirtyFlags =2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled, and any other id returns false so the caller knows it was
        // not applied.
        if (3 == variableId) {
            setViewModel((SearchListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchListFragmentViewModel ViewModel) {
        // This stores the model only and does not change mDirtyFlags.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll uses, so a request
        // made after the reset is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
