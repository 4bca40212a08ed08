/*
 * Binds a LiveCommentViewModel to the comment screen: the comment RecyclerView gets the view
 * model's item binding, comment list and adapter, and the views held in mediumCommentText and
 * badCommentText run the third and fourth tab commands when clicked. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings consumes them in
 * one pass. No observable fields are registered, so only those two setters cause a pass. A linear
 * layout manager is installed only on the pass after invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.LiveCommentViewModel;

/**
 * Binds LiveCommentViewModel to fragment_live_comment: the comment list and the third and fourth
 * filter tabs. LiveCommentFragment wires refresh and load-more and the first two tabs.
 */
public class FragmentLiveCommentBinding extends LiveCommentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are found by id; slots 0 to 4 are located by their binding tags.
        sViewsWithIds.put(R.id.tv_comment_all, 5);
        sViewsWithIds.put(R.id.tv_comment_good, 6);
        sViewsWithIds.put(R.id.tv_comment_good_rate, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView commentList;

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLiveCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLiveCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the other arguments are the six views the superclass stores, taken
        // from slots 3, 5, 6, 1, 2 and 7 in that order.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.commentList = (RecyclerView) bindings[4];
        this.commentList.setTag(null);
        // These three superclass views were located by tag, so their tags are cleared here as
        // well, after the superclass has stored them.
        this.refreshLayout.setTag(null);
        this.mediumCommentText.setTag(null);
        this.badCommentText.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind is scheduled; it
        // leaves mDirtyFlags at 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2; any nonzero bit already rebinds the adapter and
            // the commands, so the only extra step 0x2 adds is the layout manager.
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
        // Only BR.viewModel is handled; a value of another type fails the cast with a
        // ClassCastException, and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((LiveCommentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveCommentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone: the next pass rebinds the adapter and both commands but leaves the
            // layout manager in place.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setViewModel during this pass sets new
            // bits and causes a further pass.
            mDirtyFlags = 0;
        }
        LiveCommentViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;
        java.util.List comments = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter commentAdapter = null;
        ReplyCommand thirdTabCommand = null;
        ReplyCommand fourthTabCommand = null;
        // Without a view model the adapter is set with nulls and both click commands are null.
        if (viewModel != null) {
            itemBinding = viewModel.itemBinding;
            comments = viewModel.comments;
            commentAdapter = viewModel.itemBindingAdapter;
            thirdTabCommand = viewModel.commentTabThirdCommand;
            fourthTabCommand = viewModel.commentTabFourthCommand;
        }
        // True only after invalidateAll; a later setViewModel alone keeps the existing layout
        // manager.
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.commentList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if (dirtyFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.commentList, itemBinding, comments, commentAdapter, null, null);
            // Only the third and fourth tabs get commands here; the first two tab views are not
            // bound.
            BindingAdapters.onClickCommand(this.mediumCommentText, thirdTabCommand, false);
            BindingAdapters.onClickCommand(this.badCommentText, fourthTabCommand, false);
        }
    }
}
