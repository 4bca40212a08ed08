/*
 * Data binding for the activity_about layout. It pulls the root and three views out of the
 * inflated tree. On each rebind it hands the view model's back, protocol and user-protocol
 * commands to BindingAdapters.onClickCommand for the matching view. setViewModel and invalidateAll
 * mark the binding dirty and request a rebind; executeBindings clears the flags and refreshes all
 * three handlers together. No observable fields are watched, so later changes inside the view
 * model reach the views only after a new setViewModel or invalidateAll.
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
import com.velverex.study.velverex.activity.viewmodel.AboutViewModel;

/**
 * Binding of activity_about (shared with the meeting module's about dialog): back, service agreement
 * and user agreement run AboutViewModel's commands.
 */
public class ActivityAboutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Bindable
    protected AboutViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View backView, protocolView, userProtocolView;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots: the root at 0 and the three clickable views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backView = (View) bindings[1];
        this.backView.setTag(null);
        this.protocolView = (View) bindings[2];
        this.protocolView.setTag(null);
        this.userProtocolView = (View) bindings[3];
        this.userProtocolView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so click handlers are set even before a view model is
        // supplied; until then they receive null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it in. executeBindings only tests for a nonzero
            // value, so any bit forces the full rebind.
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
        // Only the viewModel id is accepted; other ids return false, so the caller knows nothing
        // was set.
        if (BR.viewModel == variableId) {
            setViewModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AboutViewModel viewModel) {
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the same lock, so a change that lands during
            // binding raises new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel viewModel = this.viewModel;
        if (dirtyFlags != 0) {
            // A null view model passes null to each onClickCommand call; BindingAdapters decides
            // what that does to the listener.
            BindingAdapters.onClickCommand(this.backView, viewModel == null ? null : viewModel.backCommand, false);
            BindingAdapters.onClickCommand(this.protocolView, viewModel == null ? null : viewModel.protocolCommand, false);
            BindingAdapters.onClickCommand(this.userProtocolView, viewModel == null ? null : viewModel.userProtocolCommand, false);
        }
    }

    @Nullable
    public AboutViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAboutBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_about view instead of inflating a new one.
        return (ActivityAboutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_about);
    }
}
