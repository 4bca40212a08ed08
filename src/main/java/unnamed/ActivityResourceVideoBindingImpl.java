/*
 * Binds ResourceVideoViewModel to the activity_resource_video screen. Two observable strings fill
 * the title and time texts, and three commands become click handlers on the back image, the
 * right-hand layout and the button. The constructor maps fourteen view slots, passes twelve views
 * up to ActivityResourceVideoBinding, and keeps the root and the collect text itself. Each
 * executeBindings pass re-registers the two observable fields as local fields 0 and 1. A change to
 * either then sets a dirty bit through onFieldChange, and the library schedules another pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ResourceVideoViewModel;
import com.velverex.study.velverex.weight.VideoPlay;

/**
 * Binds ResourceVideoViewModel to activity_resource_video: title and subtitle, and the
 * close, collect and evaluate clicks. The comment fragment goes into fl_fragment.
 */
public class ActivityResourceVideoBindingImpl extends ActivityResourceVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Seven views are looked up by id into slots 7 to 13. Slots 0 to 6 come from the layout's
        // bound views.
        sViewsWithIds.put(R.id.fl_resource_video, 7);
        sViewsWithIds.put(R.id.video_resource, 8);
        sViewsWithIds.put(R.id.fl_resource_player, 9);
        sViewsWithIds.put(R.id.iv_resource_cover, 10);
        sViewsWithIds.put(R.id.iv_resource_play, 11);
        sViewsWithIds.put(R.id.rl_resource_top, 12);
        sViewsWithIds.put(R.id.ll_resource_bottom, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView collectText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityResourceVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root, 1 to 6 are bound views, and 7 to 13 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityResourceVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 and 1, match the title and subtitle registrations in
        // executeBindings. The slot casts must follow the superclass constructor's parameter
        // order.
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (VideoPlay) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.collectText = (TextView) bindings[5];
        // collectText has its tag cleared, but no binding is written to it here.
        this.collectText.setTag(null);
        this.button.setTag(null);
        this.backImage.setTag(null);
        this.rightLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value forces the next pass. executeBindings does not inspect individual
            // bits.
            mDirtyFlags = 0x10L;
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
            setViewModel((ResourceVideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ResourceVideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all counts, which is the id an ObservableField reports when its value is set.
        // Field 0 sets bit 0x2 and field 1 sets 0x2L << 1 = 0x4.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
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
            // Flags are copied and zeroed together under the lock, so changes made during the pass
            // wait for the next one.
            mDirtyFlags = 0;
        }
        ResourceVideoViewModel viewModel = this.mViewModel;
        ReplyCommand closeCommand = null;
        ReplyCommand collectCommand = null;
        ReplyCommand evaluateCommand = null;
        String title = null;
        String subtitle = null;
        if (viewModel != null) {
            closeCommand = viewModel.closeCommand;
            collectCommand = viewModel.collectCommand;
            evaluateCommand = viewModel.evaluateCommand;
        }
        // updateRegistration also runs with null, which drops the watch on the previous model's
        // field when the model is cleared or replaced.
        android.databinding.ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
        updateRegistration(0, titleField);
        if (titleField != null) {
            title = titleField.get();
        }
        android.databinding.ObservableField<String> subtitleField = viewModel != null ? viewModel.subtitle : null;
        updateRegistration(1, subtitleField);
        if (subtitleField != null) {
            subtitle = subtitleField.get();
        }
        // Any pending bit rewrites all three clicks and both texts. A null model or a null field
        // sets null text.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.backImage, closeCommand, false);
            BindingAdapters.onClickCommand(this.rightLayout, evaluateCommand, false);
            BindingAdapters.onClickCommand(this.button, collectCommand, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.timeText, subtitle);
        }
    }
}
