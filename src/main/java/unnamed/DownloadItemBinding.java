/*
 * Concrete data binding for a download list row: the root ConstraintLayout gets the ViewModel's
 * click command, the first TextView shows the download entity's str value and the second shows the
 * observable status text. setViewModel and changes to statusText only set dirty bits.
 * executeBindings snapshots them, re-reads the affected members, keeps the statusText observer
 * registered in slot 0 and writes the results to the views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class DownloadItemBinding extends BaseDownloadItemBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No unbound views need ids, so mapBindings fills only the three bound slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Dirty bits: 0x1 statusText changed, 0x2 viewModel replaced, 0x4 full invalidation; the -1
     * start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public DownloadItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DownloadItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot: statusText, registered as slot 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks 0x6 and 0x7, so it alone refreshes every view.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.activity.viewmodel.DownloadItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.DownloadItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 also falls in both masks, so a new ViewModel re-reads the command, the
            // entity text and the status text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownLoadState((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownLoadState(android.databinding.ObservableField<java.lang.String> ViewModelDownLoadState, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other field ids are ignored and return false.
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
        java.lang.String javaLangStringViewModelDownLoadStateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDownLoadState = null;
        ReplyCommand viewModelClickCommand = null;
        java.lang.String modelDownloadEntityStr = null;
        com.arialyy.aria.core.common.AbsEntity modelDownloadEntity = null;

        synchronized(this) {
            // Snapshot and reset under the lock so changes made during this pass stay pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velverex.study.velverex.activity.viewmodel.DownloadItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a status change alone sets 0x1; 0x1 & 0x6 is zero, so the click command and
            // entity text are skipped and only the status text below is re-read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                        // read ViewModel.downloadEntity
                        modelDownloadEntity = viewModel.downloadEntity;
                    }


                // A null ViewModel or entity leaves the first TextView with null text.
                if (modelDownloadEntity != null) {
                    // read ViewModel.downloadEntity.str
                    modelDownloadEntityStr = modelDownloadEntity.getStr();
                }
            }


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.statusText
                        viewModelDownLoadState = viewModel.statusText;
                    }
                    // Registration runs even when statusText is null, so slot 0 follows the
                    // current ViewModel.
                    updateRegistration(0, viewModelDownLoadState);


                if (viewModelDownLoadState != null) {
                    // read ViewModel.statusText.get()
                    javaLangStringViewModelDownLoadStateGet = viewModelDownLoadState.get();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.onClickCommand(this.mboundView0, viewModelClickCommand, false);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDownloadEntityStr);
        }
        // Runs on every non-zero snapshot, since 0x7 covers all three bits.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringViewModelDownLoadStateGet);
        }
    }
}
