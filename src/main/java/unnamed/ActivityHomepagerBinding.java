/*
 * Gives typed access to the home screen's NoScrollViewPager and HomeTabBar, and holds a
 * HomePagerViewModel for them. The pager and tab bar are found by id through sViewsWithIds, so the
 * constructor clears only the root's tag. setViewModel sets a dirty bit, notifies observers of
 * BR.viewModel and requests a rebind, but executeBindings only clears the bits and writes nothing
 * to the views. The static inflate and bind methods go through DataBindingUtil with the
 * activity_homepager layout, using the default component unless one is passed in.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.HomePagerViewModel;
import com.velverex.study.velverex.weight.HomeTabBar;
import com.velverex.study.velverex.weight.NoScrollViewPager;

/**
 * Binding of activity_homepager: the page pager and the bottom tab bar. HomePagerViewModel has no
 * bound fields.
 */
public class ActivityHomepagerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its index in the bindings array; index 0 is the root, so
        // mapBindings is asked for 3 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_home, 1);
        sViewsWithIds.put(R.id.tab_home, 2);
    }

    @NonNull
    public final NoScrollViewPager pager;
    @NonNull
    public final HomeTabBar tabBar;
    @Bindable
    protected HomePagerViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomepagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityHomepagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 because no observable field is read.
        super(bindingComponent, root, 0);
        // These views are found by id and carry no binding tag, so no tag is cleared for them.
        this.pager = (NoScrollViewPager) bindings[1];
        this.tabBar = (HomeTabBar) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next pass.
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
            setViewModel((HomePagerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable HomePagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the snapshot under the lock is what ends the pending state that
        // hasPendingBindings reports.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePagerViewModel viewModel = this.viewModel;
        if (viewModel != null) {
        }
        if (dirtyFlags != 0) {
        }
    }

    @Nullable
    public HomePagerViewModel getViewModel() {
        // Null until setViewModel or setVariable has supplied a value.
        return viewModel;
    }

    @NonNull
    public static ActivityHomepagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomepagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return DataBindingUtil.<ActivityHomepagerBinding>inflate(inflater, R.layout.activity_homepager, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomepagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root is neither attached nor given parent layout
        // parameters.
        return DataBindingUtil.<ActivityHomepagerBinding>inflate(inflater, R.layout.activity_homepager, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomepagerBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast holds only if that view came from
        // activity_homepager.
        return (ActivityHomepagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_homepager);
    }
}
