/*
 * Binding for a list item that shows a resource's title and owner name from
 * CenterItemViewModel.marvellous, and runs openResourceCommand when the root layout is clicked. It
 * registers no observed fields, so only setViewModel (bit 1) and invalidateAll (bit 2) mark it
 * dirty, and both lead to the same full update in executeBindings. Changes inside the view model
 * or its marvellous object are not shown until one of those two calls runs again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.CenterItemViewModel;
import com.velverex.study.velverex.entity.MarvellousBean;

public class SubresourceItemBinding extends BaseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the first pass is treated as fully dirty.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public SubresourceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 4 views found in the layout fill bindings[0] to bindings[3].
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        final long previousDirtyFlags;
        synchronized(this) {
            previousDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CenterItemViewModel viewModel = mViewModel;
        String stringViewModelMarvellousTitle = null;
        ReplyCommand viewModelOpenResourceCommand = null;
        MarvellousBean viewModelMarvellous = null;
        String stringViewModelMarvellousOwnerName = null;
        // 3 is bit 1 and bit 2 combined. Example: after setViewModel the flags are 1, and 1 & 3 is
        // 1, so everything is rebound.
        long dirtyFlagsAndOne = previousDirtyFlags & 3;


        if (dirtyFlagsAndOne != 0) {
            // A null view model or marvellous leaves the command and both texts null, which clears
            // the views.
            if (viewModel != null) {
                // read viewModel.openResourceCommand
                viewModelOpenResourceCommand = viewModel.openResourceCommand;
                // read viewModel.marvellous
                viewModelMarvellous = viewModel.marvellous;
            }


            if (viewModelMarvellous != null) {
                // read viewModel.marvellous.title
                stringViewModelMarvellousTitle = viewModelMarvellous.getTitle();
                // read viewModel.marvellous.ownerName
                stringViewModelMarvellousOwnerName = viewModelMarvellous.getOwnerName();
            }
        }
        if (dirtyFlagsAndOne != 0) {

            BindingAdapters.onClickCommand(this.rootLayout, viewModelOpenResourceCommand, false);
            TextViewBindingAdapter.setText(this.titleText, stringViewModelMarvellousTitle);
            TextViewBindingAdapter.setText(this.ownerText, stringViewModelMarvellousOwnerName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-refresh bit, and it replaces the flags rather than adding to them.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for viewModel, the same id that setViewModel announces.
        if (3 == variableId) {
            setViewModel((CenterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CenterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so no field callback applies here.
        return false;
    }

    private SubresourceItemBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // bindings[3] is the view with id iv_subresource from sViewsWithIds. It is passed to the
        // base class along with the two text views, and no value is bound to it here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.ownerText.setTag(null);
        setRootTag(root);
        // This makes the first executeBindings fill every view.
        invalidateAll();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_subresource, 3);
    }
}
