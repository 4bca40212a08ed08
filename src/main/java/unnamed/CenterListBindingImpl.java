/*
 * Binds a search screen layout to a CenterListViewModel: 22 views are located once, and data is
 * then pushed into them from the view model's fields. A bit set in dirtyFlags records what
 * changed. Bit 1 means the observed keyword field changed, bit 2 means a new view model was set,
 * and bit 4 means a full rebind. executeBindings reads and clears these bits under the object
 * lock, then runs only the steps whose mask matches. Edits made in the search box flow back
 * through searchKeyListener.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterListViewModel;

import java.util.List;

public class CenterListBindingImpl extends CenterListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private InverseBindingListener searchKeyListener = new CenterSearchListener(this);
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with bit 4, so
     * the first executeBindings performs a complete bind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivBack;


    public CenterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot per view referenced below, indices 0
        // through 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, sViewsWithIds));
    }

    private CenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, the one that executeBindings registers at index 0
        // for the view model's keyword field.
        super(bindingComponent, root, 1, (EditText) bindings[2], (ImageView) bindings[16], (ImageView) bindings[14], (ImageView) bindings[18], (LinearLayout) bindings[12], (RecyclerView) bindings[9], (RecyclerView) bindings[7], (RecyclerView) bindings[8], (RelativeLayout) bindings[10], (RelativeLayout) bindings[5], (RelativeLayout) bindings[4], (RelativeLayout) bindings[6], (SmartRefreshLayout) bindings[21], (SmartRefreshLayout) bindings[19], (SmartRefreshLayout) bindings[20], (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[11]);
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, leaving them as ordinary untagged views.
        this.searchInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.commentList.setTag(null);
        this.replyList.setTag(null);
        this.resultList.setTag(null);
        this.emptyLayout.setTag(null);
        this.loadingLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but the masks 7, 6 and 4 in executeBindings all contain it, so
            // every binding step runs on the next pass.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (3 == variableId) {
            this.setViewModel((CenterListViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CenterListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass reload every command, list, item binding and adapter from
            // the new view model, not just the keyword.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }


    private boolean onChangeViewModelSearchKey(ObservableField<String> viewModelSearchKey, int fieldId) {
        // Only field id 0 marks the keyword dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change arriving while bindings
        // run sets fresh bits for the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        me.tatarka.bindingcollectionadapter2.ItemBinding resultListItemBinding = null;
        ObservableField searchKey = null;
        List resultList = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter hintCommentListItems = null;
        CourseItemBinder hintCommentListBinder = null;
        ReplyCommand selectCommand = null;
        ReplyCommand gradleCommand = null;
        ReplyCommand backCommand = null;
        ReplyCommand courseCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding hintCommentListItemBinding = null;
        List hintCommentList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding replyListItemBinding = null;
        List replyList = null;
        ReplyCommand resultCommand = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter resultListItems = null;
        String viewModelSearchKey = null;
        CenterListViewModel viewModel = this.viewModel;
        // Worked cases: after a keyword change only, flags are 1, so 1&7 updates the search text
        // while 1&6 is 0 and the adapters and click handlers are left alone; after setViewModel,
        // flags include 2, so both steps run.
        long dirtyFlags_0_and_7 = dirtyFlags & 7L;
        if (dirtyFlags_0_and_7 != 0L) {
            // With a null view model every command, list and adapter stays null and is still
            // passed to the adapters below.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                hintCommentList = viewModel.learnList;
                resultCommand = viewModel.resourceCommand;
                gradleCommand = viewModel.recourseCommand;
                backCommand = viewModel.liveCommand;
                replyListItemBinding = viewModel.recourseItemBinding;
                hintCommentListItems = viewModel.learnItems;
                replyList = viewModel.liveList;
                courseCommand = viewModel.courseCommand;
                resultList = viewModel.resourceList;
                hintCommentListItemBinding = viewModel.learnItemBinding;
                resultListItemBinding = viewModel.liveItemBinding;
                resultListItems = viewModel.liveItems;
                hintCommentListBinder = viewModel.recourseHelper;
                selectCommand = viewModel.learnCommand;
            }

            if (viewModel != null) {
                searchKey = viewModel.keyword;
            }

            // Points observation slot 0 at the current keyword field, so later changes to that
            // field reach onFieldChange with local id 0 and set bit 1.
            updateRegistration(0, searchKey);
            if (searchKey != null) {
                viewModelSearchKey = (String) searchKey.get();
            }
        }

        if (dirtyFlags_0_and_7 != 0L) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchKey);
        }

        // Text watcher and layout managers are set only on a full rebind, since they do not depend
        // on the view model.
        if ((dirtyFlags & 4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.searchKeyListener);
            // commentList is laid out as a two-column grid; the other two lists use a linear
            // layout.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.commentList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.replyList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.resultList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }

        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.onClickCommand(this.ivBack, backCommand, false);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.commentList, hintCommentListItemBinding, hintCommentList, hintCommentListItems, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.replyList, resultListItemBinding, replyList, resultListItems, null, null);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.resultList, replyListItemBinding, resultList, hintCommentListBinder, null, null);
            BindingAdapters.onClickCommand(this.emptyLayout, selectCommand, false);
            BindingAdapters.onClickCommand(this.loadingLayout, gradleCommand, false);
            BindingAdapters.onClickCommand(this.errorLayout, courseCommand, false);
            BindingAdapters.onClickCommand(this.titleText, resultCommand, false);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable, the keyword field from executeBindings, so
        // every other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelSearchKey((ObservableField) object, fieldId);
            default:
                return false;
        }
    }


    static {
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.ll_search, 12);
        sViewsWithIds.put(R.id.tv_gradle, 13);
        sViewsWithIds.put(R.id.iv_gradle, 14);
        sViewsWithIds.put(R.id.tv_course, 15);
        sViewsWithIds.put(R.id.iv_course, 16);
        sViewsWithIds.put(R.id.tv_select, 17);
        sViewsWithIds.put(R.id.iv_select, 18);
        sViewsWithIds.put(R.id.srl_list, 19);
        sViewsWithIds.put(R.id.srl_recourse_list, 20);
        sViewsWithIds.put(R.id.srl_learn_list, 21);
    }
}
