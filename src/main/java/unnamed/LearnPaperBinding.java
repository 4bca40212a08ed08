/*
 * Binds a LearnPageItemViewModel to a practice item view: a paper title, a score-and-time summary
 * line, and a button whose label and click command come from the model. Setting the model or
 * invalidating marks dirty bits under the object lock and requests a rebind. executeBindings then
 * snapshots and clears those bits, reads viewModel.page once and writes all four view properties
 * together. No observable fields are tracked, so changes inside the model reach the views only
 * when setViewModel is called again or invalidateAll runs.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.LearnPageBean;
import com.velverex.study.velverex.fragment.viewmodel.LearnPageItemViewModel;

public class LearnPaperBinding extends ItemSubLearnPracticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds the four bound views by
        // their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    public LearnPaperBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LearnPaperBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title TextView, handed to the superclass as textView; slots 0, 2 and 3 are
        // kept here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Once mapping has located each view, its binding tag is no longer needed, so it is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show model data, or defaults if no model is set,
        // without waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier bits are replaced; 0x2 alone still passes the
                // 0x3 check in executeBindings.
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
        // Only variable id 3 is handled, matching the id notified in setViewModel. Any other id
        // returns false, and an object of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.fragment.viewmodel.LearnPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.fragment.viewmodel.LearnPageItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no tracked field change forces a rebind, consistent with a local
        // field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelPageIsAnswerViewModelPage = false;
        int viewModelPageScore = 0;
        int viewModelPageAnswerTime = 0;
        java.lang.String textviewInfoInDrawPaperCommonViewModelPageGetScoreViewModelPageScoreTextViewGetResourc = null;
        java.lang.String viewModelPagePaperTitle = null;
        LearnPageBean viewModelPage = null;
        // Reading and zeroing the flags under the lock means a concurrent setViewModel sets fresh
        // bits that trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearnPageItemViewModel viewModel = this.viewModel;
        java.lang.String practiceButtonTextViewModelPageIsAnswerViewModelPracticeButtonG2 = null;
        ReplyCommand viewModelCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model or page, the locals keep their defaults: isAnswer false, score
                // and time 0, title null, command null.
                if (viewModel != null) {
                    // read viewModel.page
                    viewModelPage = viewModel.page;
                    // read viewModel.command
                    viewModelCommand = viewModel.command;
                }


                if (viewModelPage != null) {
                    // read viewModel.page.isAnswer
                    viewModelPageIsAnswerViewModelPage = viewModelPage.isAnswer();
                    // read viewModel.page.score
                    viewModelPageScore = viewModelPage.getScore();
                    // read viewModel.page.answerTime
                    viewModelPageAnswerTime = viewModelPage.getAnswerTime();
                    // read viewModel.page.paperTitle
                    viewModelPagePaperTitle = viewModelPage.getPaperTitle();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(viewModelPageIsAnswerViewModelPage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.page.isAnswer() ? @string/sublearn_practice_no : @string/sublearn_practice_begin
                practiceButtonTextViewModelPageIsAnswerViewModelPracticeButtonG2 = ((viewModelPageIsAnswerViewModelPage) ? (mboundView3.getResources().getString(R.string.sublearn_practice_no)) : (mboundView3.getResources().getString(R.string.sublearn_practice_begin)));
                // read @string/binding_practice_score + viewModel.page.score + @string/binding_practice_answer_time + viewModel.page.answerTime + @string/binding_practice_time
                textviewInfoInDrawPaperCommonViewModelPageGetScoreViewModelPageScoreTextViewGetResourc = mboundView2.getResources().getString(R.string.binding_practice_score) + viewModelPageScore
                        + mboundView2.getResources().getString(R.string.binding_practice_answer_time) + viewModelPageAnswerTime
                        + mboundView2.getResources().getString(R.string.binding_practice_time);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, textviewInfoInDrawPaperCommonViewModelPageGetScoreViewModelPageScoreTextViewGetResourc);
            TextViewBindingAdapter.setText(this.mboundView3, practiceButtonTextViewModelPageIsAnswerViewModelPracticeButtonG2);
            // The click command is rebound on every pass, so a null command from a missing model
            // is passed on as well.
            BindingAdapters.onClickCommand(this.mboundView3, viewModelCommand, false);
            TextViewBindingAdapter.setText(this.textView, viewModelPagePaperTitle);
        }
    }
    // bit 0: viewModel changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
