/*
 * Binds a ChangePasswordViewModel to the change-password layout, using the bit mask in dirtyFlags
 * to record what must be refreshed: 1 for the new password field, 2 for the old password field, 4
 * for a new view model and 8 for a full invalidation. Setters and field callbacks only set bits
 * and request a rebind. executeBindings then takes the mask, pushes field text into the two
 * EditTexts and hands the view model's commands to three views. Edits typed into the EditTexts go
 * to the inverse listeners.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePasswordViewModel;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_new_password is mapped by id, into slot 6 of the seven-slot array built in the
        // public constructor.
        sViewsWithIds.put(R.id.tv_new_password, 6);
    }

    // views
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView confirmText;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * This listener is given to inputField's text watcher, and oldPasswordWatcher to
     * oldPasswordEdit's, so both fire after the user changes that text.
     */
    private InverseBindingListener newPasswordWatcher = new ChangePasswordInverseListener(this);
    private InverseBindingListener oldPasswordWatcher = new PasswordInverseListener(this);
    /**
     * Every read and write of this field is under synchronized(this). The constructor's
     * invalidateAll replaces the starting -1 with 8 before any bind runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    final EditText oldPasswordEdit;

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used by updateRegistration: slot 0 holds the new
        // password and slot 1 the old password.
        super(bindingComponent, root, 2, (EditText) bindings[3], (ImageView) bindings[4], (TextView) bindings[6]);
        this.inputField.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.oldPasswordEdit = (EditText) bindings[2];
        this.oldPasswordEdit.setTag(null);
        this.confirmText = (TextView) bindings[5];
        this.confirmText.setTag(null);
        setRootTag(root);
        // Bit 8 makes the first bind install the text watchers and click commands even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNewPassword((ObservableField<String>) object,  fieldId);
            case 1:
                return onChangeViewModelOldPassword((ObservableField<String>) object,  fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNewPassword(ObservableField<String> ObservableField, int fieldId) {
        // A fieldId of 0 means the whole ObservableField value changed, as set() reports;
        // property-specific ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOldPassword(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 refreshes everything read from the view model. notifyPropertyChanged uses id
            // 3, the same id that setVariable accepts.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ObservableField<String> newPassword = null;
        long dirtyFlags;
        ReplyCommand clearCommand = null;
        ObservableField<String> oldPassword = null;
        // Reading and zeroing the mask in one locked step means that bits set during this bind are
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String newPasswordValue = null;
        ReplyCommand backCommand = null;
        String oldPasswordValue = null;
        ReplyCommand submitCommand = null;
        ChangePasswordViewModel viewModel = this.mViewModel;
        // 13 is 1|4|8, 12 is 4|8 and 14 is 2|4|8. For example, flags 2 fail the first two tests
        // (13 & 2 and 12 & 2 are both 0), so only the old-password block runs.
        if ((dirtyFlags & 15) != 0) {

            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPassword
                    newPassword = viewModel.newPassword;
                }
                // This moves slot 0's listener to the current field, so a replaced model's field
                // stops triggering rebinds. A null field unregisters the slot and leaves the text
                // null.
                updateRegistration(0, newPassword);
                if (newPassword != null) {
                    // read viewModel.newPassword.get()
                    newPasswordValue = newPassword.get();
                }
            }
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {
                    // read viewModel.clearCommand
                    clearCommand = viewModel.clearCommand;
                    // read viewModel.submitCommand
                    submitCommand = viewModel.submitCommand;
                    // read viewModel.backCommand
                    backCommand = viewModel.backCommand;
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    // read viewModel.oldPassword
                    oldPassword = viewModel.oldPassword;
                }
                updateRegistration(1, oldPassword);
                if (oldPassword != null) {
                    // read viewModel.oldPassword.get()
                    oldPasswordValue = oldPassword.get();
                }
            }
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.inputField, newPasswordValue);
        }
        // The watchers are installed only on bit 8, not on every text or view model change.
        if ((dirtyFlags & 8) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.oldPasswordWatcher);
        }
        if ((dirtyFlags & 12) != 0) {

            // imageView runs backCommand, backIcon runs submitCommand and confirmText runs
            // clearCommand. With a null view model, all three get null.
            BindingAdapters.onClickCommand(this.imageView, backCommand, false);
            BindingAdapters.onClickCommand(this.backIcon, submitCommand, false);
            BindingAdapters.onClickCommand(this.confirmText, clearCommand, false);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordEdit, oldPasswordValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Every mask in executeBindings contains 8, so the next
            // bind refreshes every view.
            this.dirtyFlags = 8;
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
        // Any id other than 3 returns false, which tells the caller that this layout has no such
        // variable.
        if (3 == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
