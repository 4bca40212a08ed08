/*
 * Binds a RecourseCommentViewModel to a comment screen whose two image views trigger the model's
 * submit and cancel commands. Dirty bits set by setViewModel or invalidateAll are snapshotted and
 * cleared under the object lock in executeBindings, which then attaches both commands together. A
 * FrameLayout with id fl_comment is passed to the superclass but not bound here.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velverex.study.velverex.R;

public class RecourseCommentBinding extends ActivityRecourseCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fl_comment is located by its id and placed in slot 3, while slots 0 to 2 come from
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_comment, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public RecourseCommentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecourseCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in slot 3 goes to the superclass as its FrameLayout; its tag is left untouched,
        // unlike the three bound views below.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind so click commands are attached, or set to null, even before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 maps to the model; other ids return false, and an object of the wrong type
        // fails the cast.
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.activity.viewmodel.RecourseCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.RecourseCommentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps any pending full-rebind bit, and either bit alone passes the 0x3 test in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind; updates come
        // only through setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand cancelCommandCancelCommand = null;
        ReplyCommand submitCommandSubmitCommand = null;
        com.velverex.study.velverex.activity.viewmodel.RecourseCommentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both commands null, so the images are rebound with no
                // command.
                if (viewModel != null) {
                    // read viewModel.cancelCommand
                    cancelCommandCancelCommand = viewModel.cancelCommand;
                    // read viewModel.submitCommand
                    submitCommandSubmitCommand = viewModel.submitCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 carries submit and mboundView2 carries cancel; swapping these lines
            // would swap the images' actions.
            BindingAdapters.onClickCommand(this.mboundView1, submitCommandSubmitCommand, false);
            BindingAdapters.onClickCommand(this.mboundView2, cancelCommandCancelCommand, false);
        }
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
