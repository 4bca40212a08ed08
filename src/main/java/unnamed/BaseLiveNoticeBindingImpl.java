/*
 * Concrete binding for a live-notice item layout. It pushes fields of the CenterItemViewModel's
 * LiveNoticeBean into a clickable root, a start-time text, a circular image, a status label and
 * the inherited product name text. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. The framework later calls executeBindings, which reads and clears the flags
 * under the object's lock. When bit 1 or 2 is set, it recomputes every displayed value from the
 * current model. No observable fields are tracked, so only a new model or invalidateAll causes a
 * refresh.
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
import android.widget.TextView;

import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;
import com.velverex.study.velverex.entity.LiveNoticeBean;
import com.velverex.study.velverex.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseLiveNoticeBindingImpl extends BaseLiveNoticeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, so the first executeBindings pass applies every value. Bit 1 means
     * a new view model and bit 2 means invalidateAll; bits 4 and 8 are set during execution to
     * record the live branch.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final CircleImageView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public BaseLiveNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a five-element array with the tagged views,
        // which the private constructor then casts by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits and requests another pass, instead of its change being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CenterItemViewModel viewModel = this.viewModel;
        String viewModelImagePath = null;
        int viewModelBeginLiveCommand = 0;
        int viewModelLiveLive = 0;
        LiveNoticeBean.StartTimeBean viewModelStartTime = null;
        String viewModelTimedateViewModelStartTimeTime = null;
        ReplyCommand viewModelOpenLiveCommand = null;
        LiveNoticeBean viewModelLiveNotice = null;
        String viewModelProductName = null;
        String viewModelTimedateViewModelStartTimeTime_1 = null;
        long viewModelStartTimeTime_1 = 0L;
        // Mask 3 covers both the view-model bit and the invalidate-all bit; either one forces
        // every value below to be recomputed.
        if ((dirtyFlags & 3L) != 0L) {
            // Each null check leaves the defaults in place: a null model, notice or start time
            // yields null strings and a null command, live 0 and a start time of 0.
            if (viewModel != null) {
                viewModelOpenLiveCommand = viewModel.openLiveCommand;
                viewModelLiveNotice = viewModel.liveNotice;
            }

            if (viewModelLiveNotice != null) {
                viewModelProductName = viewModelLiveNotice.getProductName();
                viewModelStartTime = viewModelLiveNotice.getStartTime();
                viewModelImagePath = viewModelLiveNotice.getImagePath();
                viewModelLiveLive = viewModelLiveNotice.getLive();
            }

            if (viewModelStartTime != null) {
                viewModelStartTimeTime_1 = viewModelStartTime.getTime();
            }

            // Only a live value of exactly 1 counts as live; bit 8 or bit 4 records which way the
            // test went.
            boolean viewModelLiveLiveEQ1 = viewModelLiveLive == 1;
            if ((dirtyFlags & 3L) != 0L) {
                if (viewModelLiveLiveEQ1) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // The long start time is turned into its decimal string before DateUtils.timedate
            // formats it. With no start time, that string is "0".
            viewModelTimedateViewModelStartTimeTime_1 = String.valueOf(viewModelStartTimeTime_1);
            // For example, live 1 gives 0 (View.VISIBLE) for the status label, while live 0 or any
            // other value gives 8 (View.GONE).
            viewModelBeginLiveCommand = viewModelLiveLiveEQ1 ? 0 : 8;
            viewModelTimedateViewModelStartTimeTime = DateUtils.timedate(viewModelTimedateViewModelStartTimeTime_1);
        }

        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapters.onClickCommand(this.mboundView0, viewModelOpenLiveCommand, false);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTimedateViewModelStartTimeTime);
            ImageBindingAdapters.setImageUri(this.mboundView3, viewModelImagePath, 0);
            this.mboundView4.setVisibility(viewModelBeginLiveCommand);
            TextViewBindingAdapter.setText(this.productNameText, viewModelProductName);
        }

    }

    /**
     * Any nonzero bit, including the initial all-ones value, means a rebind is still due.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns bit 2 instead of adding to the pending bits, so any pending bit 1 is dropped. This
     * costs nothing, because executeBindings treats both bits alike under mask 3.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Variable id 3 is the id this class uses for viewModel, matching notifyPropertyChanged(3)
     * below. The method returns true only for that id, and the cast throws ClassCastException if
     * the value is not a CenterItemViewModel.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean throwableEncountered = false;
        if (3 == variableId) {
            this.setViewModel((CenterItemViewModel)variable);
            throwableEncountered = true;
        }

        return throwableEncountered;
    }

    public void setViewModel(@Nullable CenterItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of property 3; requestRebind then schedules executeBindings instead
        // of running it now.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    private BaseLiveNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the product name TextView held by the superclass; the other indexes are kept
        // in this class.
        super(bindingComponent, root, 0, (TextView)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clearing each tag removes the marker that mapBindings relied on. setRootTag then records
        // this binding on the root view, so the binding can be found from that view later.
        this.mboundView0.setTag((Object)null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (CircleImageView)bindings[3];
        this.mboundView3.setTag((Object)null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.productNameText.setTag((Object)null);
        this.setRootTag(root);
        // invalidateAll requests the first rebind only after every field is assigned.
        this.invalidateAll();
    }

    /**
     * Always false, since this binding watches no observable fields; super received a count of 0.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
