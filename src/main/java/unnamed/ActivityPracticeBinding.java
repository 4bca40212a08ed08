/*
 * Binds PracticeViewModel's five click commands to the activity_practice screen: the back image,
 * the submit button, the previous and next buttons and the answer-sheet button. The constructor
 * maps nine view slots, keeps the views, clears their tags and calls invalidateAll, so the first
 * executeBindings runs with flags set. setViewModel raises a flag and requests a rebind.
 * executeBindings then copies and clears the flags under the lock and hands each command to
 * BindingAdapters.onClickCommand. No observable fields are watched, so the click handlers change
 * only when the model is replaced or everything is invalidated.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.PracticeViewModel;
import com.velverex.study.velverex.weight.QuestionsView;

/**
 * Binding of activity_practice: the questions, the timers, the back and submit buttons and the
 * previous/next question and answer-sheet buttons.
 */
public class ActivityPracticeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 5 are found by view id. The other slots of the nine-slot array are filled by
        // mapBindings from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_practice_timer, 3);
        sViewsWithIds.put(R.id.tv_practice_time, 4);
        sViewsWithIds.put(R.id.qv_practice, 5);
    }

    /**
     * Public so the activity can reach these views directly. The timer texts and the questions
     * view get no binding expressions here.
     */
    @NonNull
    public final QuestionsView questionsView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView timerText;
    @Bindable
    protected PracticeViewModel viewModel;
    /**
     * Private views used only by executeBindings. The root layout is kept so that its tag can be
     * cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final Button prevButton;
    @NonNull
    private final Button nextButton;
    @NonNull
    private final Button sheetButton;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPracticeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root and indices 1 to 8 are the views cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is registered through updateRegistration, and
        // onFieldChange has no change to report.
        super(bindingComponent, root, 0);
        this.questionsView = (QuestionsView) bindings[5];
        this.submitButton = (Button) bindings[2];
        this.timeText = (TextView) bindings[4];
        this.timerText = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view's tag is set to null. The root gets the binding tag through
        // setRootTag instead.
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.submitButton.setTag(null);
        this.prevButton = (Button) bindings[6];
        this.prevButton.setTag(null);
        this.nextButton = (Button) bindings[7];
        this.nextButton.setTag(null);
        this.sheetButton = (Button) bindings[8];
        this.sheetButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or setViewModel until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is ignored and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((PracticeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PracticeViewModel viewModel) {
        // The model is stored before the flag is raised, so a pass triggered by the flag reads the
        // new model.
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
            // Copy and clear under the lock, so a setViewModel that arrives during the pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PracticeViewModel viewModel = this.viewModel;
        ReplyCommand backCommand = null;
        ReplyCommand submitCommand = null;
        ReplyCommand prevCommand = null;
        ReplyCommand nextCommand = null;
        ReplyCommand viewPaperCommand = null;
        // A null view model leaves all five commands null, and each click is bound to null.
        if (viewModel != null) {
            backCommand = viewModel.backCommand;
            submitCommand = viewModel.submitCommand;
            prevCommand = viewModel.prevCommand;
            nextCommand = viewModel.nextCommand;
            viewPaperCommand = viewModel.viewPaperCommand;
        }
        // Any set bit rebinds all five clicks. There is no per-bit selection, since every command
        // comes from the same model.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.backImage, backCommand, false);
            BindingAdapters.onClickCommand(this.submitButton, submitCommand, false);
            BindingAdapters.onClickCommand(this.prevButton, prevCommand, false);
            BindingAdapters.onClickCommand(this.nextButton, nextCommand, false);
            BindingAdapters.onClickCommand(this.sheetButton, viewPaperCommand, false);
        }
    }

    @Nullable
    public PracticeViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityPracticeBinding>inflate(inflater, R.layout.activity_practice, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<ActivityPracticeBinding>inflate(inflater, R.layout.activity_practice, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPracticeBinding bind(@NonNull View view) {
        return (ActivityPracticeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_practice);
    }
}
