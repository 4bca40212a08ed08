/*
 * Binds one list-item layout to a ResourceCardViewModel: the title and owner name come from the
 * bean in viewModel.resource, and a click on the root row runs viewModel.clickCommand. Setting the
 * view model, a change of the resource field and invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views whose inputs are marked.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.fragment.viewmodel.ResourceCardViewModel;

public class MarvellousItemBinding extends MarvellousItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image view has an id but no binding expression, so it is mapped to slot 3 of the
        // bindings array; slots 0 to 2 hold the root row and the two text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home_marvellous, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView ownerNameText;

    public MarvellousItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the view array that mapBindings fills from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarvellousItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.ownerNameText = (TextView) bindings[2];
        this.ownerNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the earlier bits rather than adding to them; since 0x4 lies in both
                // masks 0x6 and 0x7, the next executeBindings refreshes every view.
                mDirtyFlags = 0x4L;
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
        // 3 is the variable id of viewModel, the same id notifyPropertyChanged uses below; any
        // other id returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setViewModel((ResourceCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ResourceCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, which refreshes both the click command and
            // the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResource((ObservableField<MarvellousBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResource(ObservableField<MarvellousBean> ViewModelResource, int fieldId) {
        // fieldId 0 stands for a change of the whole field, as when set() stores a new bean; other
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock keeps a change marked during this pass
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResourceOwnerName = null;
        // viewModel.clickCommand
        ReplyCommand viewModelClickCommand = null;
        // viewModel.resource
        ObservableField<MarvellousBean> viewModelResource = null;
        // viewModel
        ResourceCardViewModel viewModel = mViewModel;
        // viewModel.resource.OwnerName
        java.lang.String viewModelResourceOwnerNameJavaLangStringViewModelResourceOwnerName = null;
        // viewModel.resource.title
        java.lang.String viewModelResourceTitleJavaLangStringViewModelResourceTitle = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.resource.title
        java.lang.String viewModelResourceTitle = null;
        // viewModel.resource.get()
        MarvellousBean viewModelResourceJavaLangObjectNullviewModelResourceget = null;

        // Example: after setViewModel the flags are 0x2, which passes both this test and the 0x7
        // test; after a new bean is set the flags are 0x1, which passes only the 0x7 test, so the
        // click command is not re-read.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.resource
                    viewModelResource = viewModel.resource;
                }


                // Moves local id 0 onto whichever resource field is current, so replacing the view
                // model moves the change listener to the new model's field.
                updateRegistration(0, viewModelResource);


                if (viewModelResource != null) {
                    // read viewModel.resource.get()
                    viewModelResourceJavaLangObjectNullviewModelResourceget = viewModelResource.get();
                }


                // With no view model, no resource field or no bean, both strings stay null and the
                // text views are set to null.
                if (viewModelResourceJavaLangObjectNullviewModelResourceget != null) {
                    // read viewModel.resource.title
                    viewModelResourceTitleJavaLangStringViewModelResourceTitle = viewModelResourceJavaLangObjectNullviewModelResourceget.getTitle();
                    // read viewModel.resource.OwnerName
                    viewModelResourceOwnerNameJavaLangStringViewModelResourceOwnerName = viewModelResourceJavaLangObjectNullviewModelResourceget.getOwnerName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.onClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            viewModelResourceTitle = viewModelResourceTitleJavaLangStringViewModelResourceTitle;
            TextViewBindingAdapter.setText(this.titleText, viewModelResourceTitle);
            viewModelResourceOwnerName = viewModelResourceOwnerNameJavaLangStringViewModelResourceOwnerName;
            TextViewBindingAdapter.setText(this.ownerNameText, viewModelResourceOwnerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resource
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
