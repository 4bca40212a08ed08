/*
 * Concrete binding for an organization item: the root LinearLayout gets the view model's
 * clickCommand and the TextView shows shopName. mDirtyFlags records what needs rebinding: 0x1 when
 * the observed shopName changes, 0x2 when a new view model is set, 0x4 after invalidateAll.
 * executeBindings takes and clears these flags under the lock, then reapplies only the affected
 * bindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.activity.viewmodel.OrganizationItemViewModel;

public class ViewModelStrBinding extends CaseOrganizationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
@NonNull
    private final TextView mboundView1;
    /**
     * All bits set at start; the constructor's invalidateAll then replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public ViewModelStrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
 {
		// Finds the two views of the layout into an array; null includes and ids mean no included
		// layouts or extra id-mapped views are expected.
		this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds ));
	    }
private ViewModelStrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
 {
		// One local field: slot 0, the observed shopName.
		super(bindingComponent, root, 1    );
        this.mboundView0 = (LinearLayout) bindings[0] ;
        // Clearing the tag the layout put on each view marks it as handled by this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1] ;
        this.mboundView1.setTag(null);
                setRootTag(root);
        
        invalidateAll();
	    }
@Override
    protected void executeBindings(){long dirtyFlags = 0;
// Reading and clearing under the lock means a change flagged during binding sets new bits and is
// applied on the next pass instead of being lost.
synchronized(this ){dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
OrganizationItemViewModel viewModel = this.viewModel;
ReplyCommand localInstanceBindingCommand=null;
ObservableField<java.lang.String> localInstanceShopName=null;
java.lang.String viewModelShopNameGet=null;

        // 7 = 0x1|0x2|0x4, so any pending change enters this block.
        if ((dirtyFlags & 7L) != 0) {

                
                
                        if (viewModel != null) {
                                        // read viewModel.clickCommand
                        localInstanceBindingCommand = viewModel.clickCommand;
                        // read viewModel.shopName
                        localInstanceShopName = viewModel.shopName;
                    }
            

                    // Moves observation slot 0 to the current shopName; with null it unregisters,
                    // so set() on a detached field no longer triggers a rebind.
                    updateRegistration(0, localInstanceShopName);


                    if (localInstanceShopName != null) {
                                        // read viewModel.shopName.get()
                        viewModelShopNameGet = localInstanceShopName.get();
                    }

                        // 6 = 0x2|0x4: the click command is reapplied only for a new view model or
                        // a full invalidate. E.g. flags 1 (text changed only) gives 1&6 = 0, so
                        // the click binding is skipped but the text is set.
                        if ((dirtyFlags & 6L) != 0) {
                                BindingAdapters.onClickCommand(this.mboundView0, localInstanceBindingCommand, false);
        }
            if ((dirtyFlags & 7L) != 0) {

                            TextViewBindingAdapter.setText(this.mboundView1, viewModelShopNameGet);
                    }
        }
            }
@Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 4 alone passes both the 7 and 6 masks and
                // so rebinds everything.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStrCase((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelStrCase(ObservableField<java.lang.String> viewModelShopName, int fieldId) {
        // A set() on an ObservableField reports fieldId 0, which here marks the text as dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable OrganizationItemViewModel ViewModel) {
        // viewModel is the superclass's field; executeBindings reads it on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 3 is the same variable id that setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for any other id so the caller knows this layout has no such variable.
            if (3 == variableId) {
                setViewModel((OrganizationItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    }
