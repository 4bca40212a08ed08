/*
 * Shows five strings from a CourseDetailViewModel in five TextViews and follows later changes to
 * each of them. executeBindings registers each ObservableField under its own local id 0 to 4
 * through updateRegistration, so a later set on one of them comes back through onFieldChange,
 * which turns id n into dirty bit 0x2 << n and lets the data-binding runtime schedule another
 * pass. Any set bit rewrites all five texts together; no single bit is tested. The WebView is only
 * handed to the superclass and is not touched here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CourseDetailViewModel;

/**
 * Binds CourseDetailViewModel to fragment_course_detail: subtitle, progress, completion, visits and
 * plays; the course description is loaded into webView.
 */
public class FragmentCourseDetailBinding extends CourseDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the WebView is found by id, in slot 6; slots 0 to 5 are the root ScrollView and the
        // five TextViews, located by their binding tags.
        sViewsWithIds.put(R.id.web_course_detail, 6);
    }

    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView progressText;
    @NonNull
    private final TextView completionText;
    @NonNull
    private final TextView visitCountText;
    @NonNull
    private final TextView playText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCourseDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCourseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields tracked; it has to match the local ids 0 to 4
        // passed to updateRegistration and the upper bound checked in onFieldChange.
        super(bindingComponent, root, 5
            , (WebView) bindings[6]);
        this.mboundView0 = (ScrollView) bindings[0];
        // Each tagged view has its tag cleared after mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.subtitleText = (TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.progressText = (TextView) bindings[2];
        this.progressText.setTag(null);
        this.completionText = (TextView) bindings[3];
        this.completionText.setTag(null);
        this.visitCountText = (TextView) bindings[4];
        this.visitCountText.setTag(null);
        this.playText = (TextView) bindings[5];
        this.playText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the bit just above the five field bits 0x2, 0x4, 0x8, 0x10 and 0x20; being
            // nonzero, it forces all texts to be rewritten on the next pass.
            mDirtyFlags = 0x40L;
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
            setViewModel((CourseDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new view model; the next pass re-registers all five fields against
            // it and rewrites the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts local ids 0 to 4 and only fieldId BR._all, the id an ObservableField reports
        // from set; returning true makes the runtime schedule a rebind. Example: a set on
        // visitCount (local id 2) ORs in 0x2 << 2 = 0x8.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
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
            // Reading and clearing under the lock means a field set during this pass marks new
            // bits and causes a further pass.
            mDirtyFlags = 0;
        }
        CourseDetailViewModel viewModel = this.viewModel;
        String progress = null;
        String completion = null;
        String visitCount = null;
        String playCount = null;
        String subtitle = null;
        if (viewModel != null) {
        }
        android.databinding.ObservableField<String> progressField = viewModel != null ? viewModel.progress : null;
        // Registering under local id 0 moves the listener to the current view model's field and
        // drops the one on a previous view model's field; a null field only unregisters.
        updateRegistration(0, progressField);
        if (progressField != null) {
            progress = progressField.get();
        }
        android.databinding.ObservableField<String> completionField = viewModel != null ? viewModel.completion : null;
        updateRegistration(1, completionField);
        if (completionField != null) {
            completion = completionField.get();
        }
        android.databinding.ObservableField<String> visitCountField = viewModel != null ? viewModel.visitCount : null;
        updateRegistration(2, visitCountField);
        if (visitCountField != null) {
            visitCount = visitCountField.get();
        }
        android.databinding.ObservableField<String> playCountField = viewModel != null ? viewModel.playText : null;
        updateRegistration(3, playCountField);
        if (playCountField != null) {
            playCount = playCountField.get();
        }
        android.databinding.ObservableField<String> subtitleField = viewModel != null ? viewModel.subtitle : null;
        updateRegistration(4, subtitleField);
        if (subtitleField != null) {
            subtitle = subtitleField.get();
        }
        // Any set bit rewrites all five texts in one go; with no view model every text is written
        // as null.
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextViewBindingAdapter.setText(this.progressText, progress);
            TextViewBindingAdapter.setText(this.completionText, completion);
            TextViewBindingAdapter.setText(this.visitCountText, visitCount);
            TextViewBindingAdapter.setText(this.playText, playCount);
        }
    }
}
