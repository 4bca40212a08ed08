/*
 * Data binding for activity_alivclive. It maps the root frame, a back image, start and stop
 * buttons and a SurfaceView out of the inflated tree. On each rebind it gives the view model's
 * onBackCommand, onStartCommand and onStopCommand to BindingAdapters.onClickCommand for the back
 * image and the two buttons. The SurfaceView is only exposed as a public field, and nothing is
 * bound to it here. setViewModel and invalidateAll raise dirty bits and request a rebind;
 * executeBindings consumes them and refreshes all three handlers together.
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
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.AlivcLiveViewModel;

/**
 * Binding of activity_alivclive (the teacher's live push screen): the camera preview surface and the
 * back, start and stop buttons.
 */
public class ActivityAlivcliveBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The preview surface has no binding tag, so it is located by id and placed in slot 4.
        sViewsWithIds.put(R.id.sv_alivclive_preview, 4);
    }

    @NonNull
    public final SurfaceView previewView;
    @Bindable
    protected AlivcLiveViewModel viewModel;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final Button startButton;
    @NonNull
    private final Button stopButton;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAlivcliveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, back image 1, start 2, stop 3, preview 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAlivcliveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The preview's tag is left untouched, unlike the tagged views below, since it was found
        // by id rather than by tag.
        this.previewView = (SurfaceView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.startButton = (Button) bindings[2];
        this.startButton.setTag(null);
        this.stopButton = (Button) bindings[3];
        this.stopButton.setTag(null);
        setRootTag(root);
        // Runs a first pass right away; with no view model yet, the three views get null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2. executeBindings only checks for a nonzero
            // value, so the result is a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the field starts as
            // all ones and invalidateAll leaves 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids are rejected with false, so a generic caller can tell this binding lacks
        // that variable.
        if (BR.viewModel == variableId) {
            setViewModel((AlivcLiveViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AlivcLiveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only bit 0x1 is raised, but any nonzero flag makes the next pass re-read all three
            // commands.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and zeroed under one lock; a setViewModel arriving meanwhile sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        AlivcLiveViewModel viewModel = this.viewModel;
        ReplyCommand onBackCommand = null;
        ReplyCommand onStartCommand = null;
        ReplyCommand onStopCommand = null;
        if (viewModel != null) {
            onBackCommand = viewModel.onBackCommand;
            onStartCommand = viewModel.onStartCommand;
            onStopCommand = viewModel.onStopCommand;
        }
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.backImage, onBackCommand, false);
            BindingAdapters.onClickCommand(this.startButton, onStartCommand, false);
            BindingAdapters.onClickCommand(this.stopButton, onStopCommand, false);
        }
    }

    @Nullable
    public AlivcLiveViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityAlivcliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload accepts a custom one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAlivcliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityAlivcliveBinding>inflate(inflater, R.layout.activity_alivclive, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAlivcliveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, for callers that add the root themselves.
        return DataBindingUtil.<ActivityAlivcliveBinding>inflate(inflater, R.layout.activity_alivclive, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAlivcliveBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_alivclive view instead of inflating a new one.
        return (ActivityAlivcliveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_alivclive);
    }
}
