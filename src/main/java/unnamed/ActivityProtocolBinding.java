/*
 * Binds ProtocolViewModel's protocolCommand to the back image of the activity_protocol layout.
 * Construction maps two view slots, the root and the image, and calls invalidateAll. setViewModel
 * raises a flag and requests a rebind. executeBindings copies and clears the flags under the lock,
 * then attaches the command as the image's click handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ProtocolViewModel;

/**
 * Binding of activity_protocol: the back button closes the screen.
 */
public class ActivityProtocolBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No views are looked up by id, so both slots come from the layout's bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Bindable
    protected ProtocolViewModel viewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView backImage;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProtocolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root layout and index 1 is the back image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true and makes executeBindings rebind the
            // click.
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
        // Only the view model id is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ProtocolViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ProtocolViewModel viewModel) {
        // Stored before the flag is raised, so the scheduled pass sees the new model.
        // notifyPropertyChanged then tells this binding's listeners that the model changed.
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
            // Flags are read and zeroed in one locked step, so a model set during the pass leaves
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProtocolViewModel viewModel = this.viewModel;
        ReplyCommand protocolCommand = null;
        // With a null model the command stays null, and null is passed as the click command.
        if (viewModel != null) {
            protocolCommand = viewModel.protocolCommand;
        }
        // The command is rebound on any pending change, since it is the only binding.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.backImage, protocolCommand, false);
        }
    }

    @Nullable
    public ProtocolViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityProtocolBinding>inflate(inflater, R.layout.activity_protocol, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<ActivityProtocolBinding>inflate(inflater, R.layout.activity_protocol, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProtocolBinding bind(@NonNull View view) {
        return (ActivityProtocolBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_protocol);
    }
}
