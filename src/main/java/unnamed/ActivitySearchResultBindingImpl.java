/*
 * Binds SearchResultViewModel's searchCommand and clearCommand as click handlers on the search
 * text and the clear image of activity_search_result. The constructor maps seven view slots and
 * passes the four views found by id to ActivitySearchResultBinding. It keeps the root, the clear
 * image and the search text itself, then calls invalidateAll so the first pass runs. Replacing the
 * model through setViewModel raises a flag and requests a rebind. executeBindings copies and
 * clears the flags, then attaches both commands.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SearchResultViewModel;

/**
 * Binds SearchResultViewModel to activity_search_result: the search and clear clicks; the tabs and
 * pages are set up by SearchResultActivity.
 */
public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are found by id. Slots 0 to 2 are the root and the two views with click
        // bindings.
        sViewsWithIds.put(R.id.et_search_result, 3);
        sViewsWithIds.put(R.id.tab_search_result, 4);
        sViewsWithIds.put(R.id.tv_search_result_empty, 5);
        sViewsWithIds.put(R.id.vp_search_result, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView clearImage;
    @NonNull
    private final TextView searchText;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: neither command is observable, so only setViewModel or invalidateAll
        // triggers a pass.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (TabLayout) bindings[4]
            , (TextView) bindings[5]
            , (ViewPager) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearImage = (ImageView) bindings[1];
        this.clearImage.setTag(null);
        this.searchText = (TextView) bindings[2];
        this.searchText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough, because executeBindings checks only for a nonzero flag
            // word.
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
        // Other variable ids return false and leave the model as it was.
        if (BR.viewModel == variableId) {
            setViewModel((SearchResultViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchResultViewModel viewModel) {
        // The model is stored before the flag is raised, so the pass reads it.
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
            // Copy and clear under the lock, so a setViewModel made during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel viewModel = this.viewModel;
        ReplyCommand searchCommand = null;
        ReplyCommand clearCommand = null;
        // With a null model both commands stay null, and both views get a null command.
        if (viewModel != null) {
            searchCommand = viewModel.searchCommand;
            clearCommand = viewModel.clearCommand;
        }
        // Both clicks are rewritten on any pending change.
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.searchText, searchCommand, false);
            BindingAdapters.onClickCommand(this.clearImage, clearCommand, false);
        }
    }
}
