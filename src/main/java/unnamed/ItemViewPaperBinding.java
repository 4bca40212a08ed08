/*
 * Binds a PaperItemViewModel to the item_view_paper row, writing one numbered line into the title
 * TextView. The line is built from the question when one is set, and is replaced by the learner's
 * answer and the correct answer when answerBean is set. No observables are registered, so the text
 * changes only through setViewModel or invalidateAll, which set a dirty bit and request the rebind
 * that executeBindings performs.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.activity.viewmodel.PaperItemViewModel;

/**
 * Binds PaperItemViewModel to item_view_paper: the numbered question text.
 */
public class ItemViewPaperBinding extends ItemPaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemViewPaperBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout, index 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemViewPaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; bindings[1] becomes the base class's titleText.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit, directly above the view-model bit.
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
            setViewModel((PaperItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaperItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so later changes to the question or answer objects do not dirty
        // the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaperItemViewModel viewModel = this.viewModel;
        String depict = null;
        if (viewModel != null) {
            // index is zero-based and shown one-based: index 2 with a question gives "3. "
            // followed by getDepict(). With no question, the text starts as null.
            depict = viewModel.questionBean != null ? (viewModel.index + 1) + ". " + viewModel.questionBean.getDepict() : null;
            // answerBean overrides the question line: index 2 with my answer A and right answer B
            // gives "3. A / B", whether or not a question was set.
            if (viewModel.answerBean != null) {
                depict = (viewModel.index + 1) + ". " + viewModel.answerBean.getMyAnswer() + " / " + viewModel.answerBean.getRightAnswer();
            }
        }
        if (dirtyFlags != 0) {
            // A null view model leaves depict null, and null is what gets written to the view.
            TextViewBindingAdapter.setText(this.titleText, depict);
        }
    }
}
