/*
 * Binds a SearchViewModel to the search layout using two dirty bits: 1 when a view model is set
 * and 2 on full invalidation. executeBindings reads the model's commands, lists, item bindings and
 * adapters when either bit is set, and hands them to the clear button, the title text and two
 * RecyclerViews. No observable fields are registered, so later changes inside the model appear
 * only after another setViewModel or invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SearchViewModel;
import com.velverex.study.velverex.weight.HorizontalLayoutManager;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivitySearchBinding extends SearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // et_search is mapped by id into slot 5 of the six-slot binding array.
        sViewsWithIds.put(R.id.et_search, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots, which is why onFieldChange always returns false. Slots 2,
        // 4, 3 and 1 hold the clear button, the two lists and the title.
        super(bindingComponent, root, 0, (EditText) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[1]);
        this.clearButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyList.setTag(null);
        this.resultList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The initial invalidateAll sets bit 2, so the layout manager is installed before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 on its own rebinds the commands and adapters but keeps the existing layout
            // manager.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ItemBinding spaceItemBinding = null;
        KeywordItemBinding resultAdapter = null;
        List historyItems = null;
        long dirtyFlags;
        ReplyCommand clearCommand = null;
        ReplyCommand submitCommand = null;
        SearchViewModel viewModel = this.viewModel;
        List resultItems = null;
        KeywordItemBinding historyAdapter = null;
        ItemBinding historyItemBinding = null;
        // The mask is read and zeroed together under the lock, so bits set during the bind survive
        // to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers both bits. With a null view model every value stays null, and the views
        // receive null commands and adapters.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // read viewModel.clearAllCommand
                clearCommand = viewModel.clearAllCommand;
                // read viewModel.resultItems
                resultItems = viewModel.resultItems;
                // read viewModel.historyItemBinding
                historyItemBinding = viewModel.historyItemBinding;
                // read viewModel.historyItems
                historyItems = viewModel.historyItems;
                // read viewModel.resultItemBinding
                spaceItemBinding = viewModel.resultItemBinding;
                // read viewModel.historyAdapter
                historyAdapter = viewModel.historyAdapter;
                // read viewModel.resultAdapter
                resultAdapter = viewModel.resultAdapter;
                // read viewModel.submitCommand
                submitCommand = viewModel.submitCommand;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.onClickCommand(this.clearButton, submitCommand, false);

            // historyList gets the model's result items, binding and adapter, while resultList
            // gets the history ones. The two trailing nulls pass no extra options.
            BindingRecyclerViewAdapters.setAdapter(this.historyList, spaceItemBinding, resultItems, resultAdapter, null, null);
            BindingRecyclerViewAdapters.setAdapter(this.resultList, historyItemBinding, historyItems, historyAdapter, null, null);

            BindingAdapters.onClickCommand(this.titleText, clearCommand, false);
        }
        if ((dirtyFlags & 2) != 0) {

            // Only bit 2 installs the horizontal layout manager, so replacing the view model does
            // not reset it.
            this.historyList.setLayoutManager(HorizontalLayoutManager.horizon());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits with 2. Because 3 & 2 is nonzero, the next bind also
            // re-reads everything from the view model.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
