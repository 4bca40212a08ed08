/*
 * Binds the activity_organization layout to an OrganizationViewModel. It fills subjectList from
 * the view model's shop-item list and caseList from its case list, and passes the view model's
 * click command to the search view. Its state is the dirtyFlags bit set: 1 means the shop-item
 * list changed, 2 the case list changed, 4 a new view model was set, and 8 a full invalidation.
 * setViewModel, the list callbacks and invalidateAll set bits and request a rebind, and
 * executeBindings later consumes them. Reading the lists in executeBindings also registers them as
 * watched local fields 0 and 1, which routes their changes back through onFieldChange.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.OrganizationItemViewModel;
import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel;
import com.velverex.study.velverex.activity.viewmodel.ShopItemViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class ActivityOrganizationBindingImpl extends ActivityOrganizationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        // Maps the search field's id to slot 4 of the array that mapBindings fills; the private
        // constructor casts that slot to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8.
     */
    private long dirtyFlags = -1L;

    public ActivityOrganizationBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Collects 5 views from the hierarchy into an array indexed by slot, then hands it to the
        // private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private ActivityOrganizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, the two lists tracked by onFieldChange.
        super(bindingComponent, root, 2,
                (EditText) bindings[4],
                (RecyclerView) bindings[2],
                (RecyclerView) bindings[3],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectList.setTag(null);
        this.caseList.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings installs layout managers, adapters
        // and the click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone selects every branch in executeBindings, since
            // each mask there includes it.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, so the caller knows the
        // variable was not applied.
        if (3 == variableId) {
            setViewModel((OrganizationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrganizationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 re-reads all view model members but skips the layout and line managers, which
            // only bit 8 installs.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the shop-item list and 1 the case list, matching the ids given to
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableList((ObservableList<ShopItemViewModel>) object, fieldId);
            case 1:
                return onChangeViewModelObservableListCase((ObservableList<OrganizationItemViewModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableList(ObservableList<ShopItemViewModel> viewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true; any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservableListCase(ObservableList<OrganizationItemViewModel> viewModelObservableListCase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrganizationViewModel viewModel = this.viewModel;
        ItemBinding<ShopItemViewModel> viewModelItemBinding = null;
        BindingRecyclerViewAdapter<ShopItemViewModel> viewModelAdapter = null;
        ObservableList<ShopItemViewModel> viewModelObservableList = null;
        ItemBinding<OrganizationItemViewModel> viewModelItemBindingCase = null;
        ObservableList<OrganizationItemViewModel> viewModelObservableListCase = null;
        ReplyCommand viewModelOnClickReleaseCommand = null;
        BindingRecyclerViewAdapter<OrganizationItemViewModel> viewModelAdapterCase = null;

        // 0xf is the union of all four bits. Example: after a case-list change dirtyFlags is 2, so
        // only the 0xe block runs and only caseList gets a new adapter; after setViewModel it is
        // 4, which matches 0xd, 0xe and 0xc but not 0x8.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xd) != 0) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelAdapter = viewModel.adapter;
                    viewModelObservableList = viewModel.observableItems;
                }
                // Runs even when viewModel is null, so the registration for field 0 is updated
                // with null as well.
                updateRegistration(0, viewModelObservableList);
            }
            if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    viewModelItemBindingCase = viewModel.caseItemBinding;
                    viewModelAdapterCase = viewModel.caseAdapter;
                    viewModelObservableListCase = viewModel.observableCaseItems;
                }
                updateRegistration(1, viewModelObservableListCase);
            }
            if ((dirtyFlags & 0xc) != 0) {
                if (viewModel != null) {
                    viewModelOnClickReleaseCommand = viewModel.clickCommand;
                }
            }
        }
        if ((dirtyFlags & 0x8) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.subjectList, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.subjectList, LineManagers.horizontal());
        }
        if ((dirtyFlags & 0xd) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.subjectList, viewModelItemBinding, viewModelObservableList, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0xe) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.caseList, viewModelItemBindingCase, viewModelObservableListCase, viewModelAdapterCase, null, null);
        }
        if ((dirtyFlags & 0xc) != 0) {
            BindingAdapters.onClickCommand(this.searchButton, viewModelOnClickReleaseCommand, false);
        }
    }
}
