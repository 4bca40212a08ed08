package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

/**
 * Binds ChangePhoneByPhoneViewModel to activity_change_phone_by_phone: the phone, code and new-password
 * fields both ways, the send-code text, and the step buttons (each click goes to the command whose
 * action does that step).
 */
public class ActivityChangePhoneByPhoneBinding extends ChangePhoneByPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_phone_title, 11);
        sViewsWithIds.put(R.id.tv_change_phone_tip, 12);
        sViewsWithIds.put(R.id.ll_change_phone_phone, 13);
        sViewsWithIds.put(R.id.iv_change_phone_clear, 14);
        sViewsWithIds.put(R.id.ll_change_phone_code, 15);
        sViewsWithIds.put(R.id.ll_change_phone_password, 16);
        sViewsWithIds.put(R.id.et_change_phone_new, 17);
        sViewsWithIds.put(R.id.et_change_phone_confirm, 18);
        sViewsWithIds.put(R.id.tv_change_phone_error, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView backImage;
    /** The phone, code and new-password fields under the names the inverse listeners use. */
    @NonNull
    final EditText phoneInput;
    @NonNull
    final EditText codeEditText;
    @NonNull
    final EditText newPasswordEditText;
    /** The view model under the name the inverse listeners read. */
    ChangePhoneByPhoneViewModel mViewModel;
    private final InverseBindingListener phoneInputListener = new PhoneInputBindingListener(this);
    private final InverseBindingListener codeInputListener = new PhoneTextInverseListener2(this);
    private final InverseBindingListener passwordInputListener = new ChangePhoneTextListener(this);

    /** Bit 0x1: a new view model; bits 0x2..: the observable fields read below; the highest bit: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePhoneByPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityChangePhoneByPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (Button) bindings[3]
            , (Button) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[17]
            , (EditText) bindings[18]
            , (ImageView) bindings[14]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (EditText) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.getCodeButton.setTag(null);
        this.submitButton.setTag(null);
        this.phoneEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.inputEdit.setTag(null);
        this.hintText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.phoneInput = this.phoneEdit;
        this.codeEditText = this.codeEdit;
        this.newPasswordEditText = this.inputEdit;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ChangePhoneByPhoneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChangePhoneByPhoneViewModel viewModel) {
        this.viewModel = viewModel;
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePhoneByPhoneViewModel viewModel = this.viewModel;
        ReplyCommand backClick = null;
        ReplyCommand sendCode = null;
        ReplyCommand resendCode = null;
        ReplyCommand togglePassword = null;
        ReplyCommand submitPhone = null;
        ReplyCommand validateCode = null;
        ReplyCommand submitPassword = null;
        String phoneHint = null;
        String codeHint = null;
        String newPassword = null;
        String sendCodeText = null;
        if (viewModel != null) {
            backClick = viewModel.sendCodeCommand;
            sendCode = viewModel.verifyCommand;
            resendCode = viewModel.resetCommand;
            togglePassword = viewModel.countdownCommand;
            submitPhone = viewModel.nextCommand;
            validateCode = viewModel.backCommand;
            submitPassword = viewModel.findPasswordCommand;
        }
        android.databinding.ObservableField<String> phoneHintField = viewModel != null ? viewModel.phoneHint : null;
        updateRegistration(0, phoneHintField);
        if (phoneHintField != null) {
            phoneHint = phoneHintField.get();
        }
        android.databinding.ObservableField<String> codeHintField = viewModel != null ? viewModel.codeHint : null;
        updateRegistration(1, codeHintField);
        if (codeHintField != null) {
            codeHint = codeHintField.get();
        }
        android.databinding.ObservableField<String> newPasswordField = viewModel != null ? viewModel.newPassword : null;
        updateRegistration(2, newPasswordField);
        if (newPasswordField != null) {
            newPassword = newPasswordField.get();
        }
        android.databinding.ObservableField<String> sendCodeTextField = viewModel != null ? viewModel.sendCodeText : null;
        updateRegistration(3, sendCodeTextField);
        if (sendCodeTextField != null) {
            sendCodeText = sendCodeTextField.get();
        }
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeInputListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, passwordInputListener);
        }
        if (dirtyFlags != 0) {
            BindingAdapters.onClickCommand(this.backImage, backClick, false);
            BindingAdapters.onClickCommand(this.getCodeButton, sendCode, false);
            BindingAdapters.onClickCommand(this.descriptionText, resendCode, false);
            BindingAdapters.onClickCommand(this.showPasswordIcon, togglePassword, false);
            BindingAdapters.onClickCommand(this.actionText, submitPhone, false);
            BindingAdapters.onClickCommand(this.submitButton, validateCode, false);
            BindingAdapters.onClickCommand(this.hintText, submitPassword, false);
            TextViewBindingAdapter.setText(this.phoneEdit, phoneHint);
            TextViewBindingAdapter.setText(this.codeEdit, codeHint);
            TextViewBindingAdapter.setText(this.inputEdit, newPassword);
            TextViewBindingAdapter.setText(this.getCodeButton, sendCodeText);
        }
    }
}
