/*
 * Concrete data binding for the change-phone-by-password layout. It maps the inflated view tree
 * into fields, tracks what changed in a bit mask, and on each rebind copies the
 * ChangePhoneByPasswordViewModel's commands and observable strings onto the views. setViewModel
 * and the observable callbacks only set dirty bits and request a rebind. executeBindings later
 * snapshots those bits, re-reads just the affected ViewModel members, re-registers observers for
 * them and pushes the values into the views. Inverse listeners created per instance carry edits in
 * the three text inputs back toward the ViewModel.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.velverex.study.velverex.R;

public class ChangePhoneByPasswordBinding extends ActivityChangePhoneByPasswordBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids of views that carry no binding expressions, mapped to slots 9 to 15 of the
     * 16-entry bindings array so they can still be handed to the superclass as fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.ll_verify_password, 10);
        sViewsWithIds.put(R.id.tv_new_password, 11);
        sViewsWithIds.put(R.id.ll_verify_ems, 12);
        sViewsWithIds.put(R.id.tv_current_phone, 13);
        sViewsWithIds.put(R.id.tv_phone, 14);
        sViewsWithIds.put(R.id.tv_ems, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView8;
    /**
     * One inverse listener per editable input; each is built with this binding and attached as a
     * text watcher only on a full invalidation in executeBindings.
     */
    private InverseBindingListener mEmsInverseBindingListener = new PhoneTextInverseListener(this);
    private InverseBindingListener mPasswordInverseBindingListener = new ChangePhonePasswordInverseListener(this);
    private InverseBindingListener mNewPhoneInverseBindingListener = new NewPhoneInverseListener(this);
    /**
     * Dirty bits: 0x1 code, 0x2 sendCodeText, 0x4 phone, 0x8 password (one per observable slot 0
     * to 3), 0x10 the viewModel variable itself, 0x20 a full invalidation; the -1 start value is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ChangePhoneByPasswordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count: indexes 0 to 8 come from bound views and 9 to 15 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChangePhoneByPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding watches, matching the registration ids
        // 0 to 3 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
        );
        // The bound views' tags are cleared once the bindings array has been built; setRootTag
        // then marks the root view as belonging to this binding.
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.clearIcon.setTag(null);
        // Slots 0, 4 and 8 are the root layout and two buttons that have bindings but are kept
        // privately here rather than passed to the superclass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to set every value and attach the text watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting just 0x20 is enough for a full refresh because 0x20 falls inside every mask
            // tested in executeBindings, including the 0x20-only text watcher step.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during an executeBindings
            // pass, counts as pending.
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
            setViewModel((com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel) variable);
        } else {
            // Any other id is not handled here; false tells the caller the variable was not
            // applied.
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes executeBindings re-read every ViewModel member, since it falls in
            // every mask except the 0x20-only watcher step, so watchers are not re-attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 code, 1 sendCodeText, 2
        // phone, 3 password; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEms((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnEms((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEms(android.databinding.ObservableField<java.lang.String> ViewModelEms, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; other field ids leave the flags
        // untouched and return false. The three handlers below follow the same rule for bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnEms(android.databinding.ObservableField<java.lang.String> ViewModelBtnEms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPhone(android.databinding.ObservableField<java.lang.String> ViewModelNewPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.databinding.ObservableField<java.lang.String> viewModelEms = null;
        android.databinding.ObservableField<java.lang.String> viewModelBtnEms = null;
        java.lang.String javaLangStringViewModelNewPhoneGet = null;
        ReplyCommand viewModelFinishActivity = null;
        ReplyCommand viewModelSubmit = null;
        java.lang.String javaLangStringViewModelEmsGet = null;
        ReplyCommand viewModelVisibilityPwdVisible = null;
        java.lang.String javaLangStringViewModelPasswordGet = null;
        java.lang.String javaLangStringViewModelBtnEmsGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNewPhone = null;
        ReplyCommand viewModelClearPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        ReplyCommand viewModelClearPhone = null;

        synchronized(this) {
            // Flags are copied and reset under the lock, so a change arriving while views are
            // being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable is read once; a null ViewModel leaves every local null, so views get null
        // text and null commands.
        com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Commands are re-read only when the ViewModel is replaced or everything is
            // invalidated; they are plain fields, not observables, so no registration is made for
            // them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sendCommand
                        viewModelFinishActivity = viewModel.sendCommand;
                        // read ViewModel.getCodeCommand
                        viewModelVisibilityPwdVisible = viewModel.getCodeCommand;
                        // read ViewModel.backCommand
                        viewModelClearPassword = viewModel.backCommand;
                        // read ViewModel.checkCommand
                        viewModelSubmit = viewModel.checkCommand;
                        // read ViewModel.okCommand
                        viewModelClearPhone = viewModel.okCommand;
                    }
            }

            // Example: a change to code sets 0x1; 0x1 & 0x31 is non-zero while 0x1 & 0x30, 0x32,
            // 0x34 and 0x38 are all zero, so only code is re-read and only phoneInput's text is
            // set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.code
                        viewModelEms = viewModel.code;
                    }
                    // Registration runs even when the field is null, so slot 0 follows the current
                    // ViewModel's observable.
                    updateRegistration(0, viewModelEms);


                if (viewModelEms != null) {
                    // read ViewModel.code.get()
                    javaLangStringViewModelEmsGet = viewModelEms.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.sendCodeText
                        viewModelBtnEms = viewModel.sendCodeText;
                    }
                    updateRegistration(1, viewModelBtnEms);


                if (viewModelBtnEms != null) {
                    // read ViewModel.sendCodeText.get()
                    javaLangStringViewModelBtnEmsGet = viewModelBtnEms.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.phone
                        viewModelNewPhone = viewModel.phone;
                    }
                    updateRegistration(2, viewModelNewPhone);


                if (viewModelNewPhone != null) {
                    // read ViewModel.phone.get()
                    javaLangStringViewModelNewPhoneGet = viewModelNewPhone.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read ViewModel.password.get()
                    javaLangStringViewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // submitButton's text comes from ViewModel.sendCodeText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, javaLangStringViewModelBtnEmsGet);
        }
        // Click handlers: submitButton runs submit, showPasswordIcon (the top icon) runs finishActivity,
        // clearIcon (the eye) runs visibilityPwd, mboundView4 runs clearPhone, and mboundView8 runs clearPassword.
        if ((dirtyFlags & 0x30L) != 0) {

            // The local names differ from the fields they hold: submit is checkCommand,
            // finishActivity is sendCommand, visibilityPwd is getCodeCommand, clearPhone is
            // okCommand and clearPassword is backCommand.
            BindingAdapters.onClickCommand(this.submitButton, viewModelSubmit, false);
            BindingAdapters.onClickCommand(this.showPasswordIcon, viewModelFinishActivity, false);
            BindingAdapters.onClickCommand(this.clearIcon, viewModelVisibilityPwdVisible, false);
            BindingAdapters.onClickCommand(this.mboundView4, viewModelClearPhone, false);
            BindingAdapters.onClickCommand(this.mboundView8, viewModelClearPassword, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // phoneInput is bound to ViewModel.code, not newPhone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, javaLangStringViewModelEmsGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the 0x20 bit reaches this step, so watchers are attached once per full
            // invalidation; without them, typing in the three inputs would not reach the inverse
            // listeners.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, mEmsInverseBindingListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mPasswordInverseBindingListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, mNewPhoneInverseBindingListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, javaLangStringViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // codeInput is bound to ViewModel.phone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, javaLangStringViewModelNewPhoneGet);
        }
    }
}
