/*
 * Keeps the change-phone screen's five edit texts, two other text views and seven click targets in
 * step with a ChangePhoneByPhoneViewModel. The constructor maps 19 views, clears their binding
 * tags and calls invalidateAll. setViewModel and onFieldChange record changes as bits in
 * mDirtyFlags, and executeBindings takes and clears those bits under the lock before writing
 * values into the views. Text watchers are attached only on the invalidateAll pass, and click
 * commands only when that bit or the view-model bit is set, while all seven texts are reset on
 * every pass. The two lambda listeners write typing in phoneEdit and newPhoneEdit back into the
 * view model's phone and code fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velverex.study.velverex.BR;
import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

/**
 * Binds ChangePhoneByPhoneViewModel to activity_change_phone_by_phone. Step one (phoneLayout): phone,
 * send-code button, code, next. Find-password step two (codeLayout): new password, its eye, confirm.
 * Change-phone step two (passwordLayout): new phone, send-code text, its code, confirm. The top icon
 * runs clickBack. Each click goes to the command whose action does that step.
 */
public class ActivityChangePhoneByPhoneBinding extends ChangePhoneByPhoneBinding {

    /**
     * Root layout of the screen, taken from bindings[0]; its tag is cleared along with the rest.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /** The step-one code, the new-phone code and the new-password fields under the names the inverse listeners use. */
    @NonNull
    final EditText phoneInput;
    @NonNull
    final EditText codeEditText;
    @NonNull
    final EditText newPasswordEditText;
    /** The view model under the name the inverse listeners read. */
    ChangePhoneByPhoneViewModel mViewModel;
    /**
     * Each is built with this binding; executeBindings attaches them as the after-change callbacks
     * of codeEdit, confirmEdit and inputEdit.
     */
    private final InverseBindingListener phoneInputListener = new PhoneInputBindingListener(this);
    private final InverseBindingListener codeInputListener = new CodeTextInverseListener(this);
    private final InverseBindingListener passwordInputListener = new ChangePhoneTextListener(this);
    /**
     * Copies phoneEdit's text into mViewModel.phone; with no view model, set receives a null field
     * and does nothing.
     */
    private final InverseBindingListener phoneListener = () -> set(mViewModel == null ? null : mViewModel.phone, phoneEdit);
    /**
     * Copies newPhoneEdit's text into mViewModel.code, the same field executeBindings writes into
     * newPhoneEdit, so both directions use one field.
     */
    private final InverseBindingListener newPhoneListener = () -> set(mViewModel == null ? null : mViewModel.code, newPhoneEdit);

    /** Bit 0x1: a new view model; bits 0x2..0x80: the observable fields read below; 0x100: invalidateAll. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePhoneByPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 19 bound views; the two nulls mean no included layouts and no views found
        // only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, null));
    }

    private ActivityChangePhoneByPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable-field slots, matching read slots 0..6 and the bound in
        // onFieldChange; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 7
            , (Button) bindings[6], (Button) bindings[8]
            , (EditText) bindings[5], (EditText) bindings[7], (EditText) bindings[14], (EditText) bindings[16]
            , (ImageView) bindings[1], (ImageView) bindings[11]
            , (LinearLayout) bindings[4], (LinearLayout) bindings[9], (LinearLayout) bindings[13]
            , (EditText) bindings[10]
            , (TextView) bindings[18], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[3]
            , (TextView) bindings[17], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate each view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // The aliases are final and read base view fields, so they can only be set here, after
        // super has filled those fields.
        this.phoneInput = this.codeEdit;
        this.codeEditText = this.confirmEdit;
        this.newPasswordEditText = this.inputEdit;
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the view's current text into the field; a null field, meaning no view model, is
     * skipped.
     */
    private static void set(ObservableField<String> field, TextView view) {
        if (field != null) field.set(TextViewBindingAdapter.getTextString(view));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x100, which passes both the 0x100 and 0x101 tests,
            // so the next pass re-attaches watchers and click commands.
            mDirtyFlags = 0x100L;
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
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((ChangePhoneByPhoneViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChangePhoneByPhoneViewModel viewModel) {
        // Both copies must change together: executeBindings reads viewModel, while the lambda
        // listeners read mViewModel.
        this.viewModel = viewModel;
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 alone makes the next pass rebind the click commands but not the text
            // watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0..6 are those registered by read, and only a whole-value change (BR._all) counts.
        // Example: a change to vm.code in slot 3 sets 0x2 << 3 = 0x10. Returning true lets the
        // base class request a rebind, and that pass sets every text again because that step is
        // not gated by a bit.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** Registers the field under its slot and returns its value. */
    private String read(int slot, ObservableField<String> field) {
        // Binds the field to this slot, replacing the field the slot held before, so swapping the
        // view model moves the listener to the new field.
        updateRegistration(slot, field);
        return field == null ? null : field.get();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change made during the pass sets fresh bits and
        // asks for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePhoneByPhoneViewModel vm = this.viewModel;
        // The slot order is what onFieldChange maps to bits; a null view model registers null in
        // each slot and yields null texts.
        String phone = read(0, vm == null ? null : vm.phone);
        String code = read(1, vm == null ? null : vm.phoneHint);
        String newPassword = read(2, vm == null ? null : vm.newPassword);
        String newPhone = read(3, vm == null ? null : vm.code);
        String newCode = read(4, vm == null ? null : vm.codeHint);
        String sendCodeText = read(5, vm == null ? null : vm.sendCodeText);
        String resendText = read(6, vm == null ? null : vm.sendCodeDefault);
        // Watchers are attached only after invalidateAll; the lambda listeners read mViewModel
        // when they fire, so a later view-model swap needs no new watchers for them.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, passwordInputListener);
            TextViewBindingAdapter.setTextWatcher(this.newPhoneEdit, null, null, null, newPhoneListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, codeInputListener);
        }
        // True after invalidateAll (0x100) or a new view model (0x1); with no view model every
        // view gets a null command.
        if ((dirtyFlags & 0x101L) != 0) {
            BindingAdapters.onClickCommand(this.clearPhoneIcon, vm == null ? null : vm.sendCodeCommand, false);
            BindingAdapters.onClickCommand(this.getCodeButton, vm == null ? null : vm.verifyCommand, false);
            BindingAdapters.onClickCommand(this.submitButton, vm == null ? null : vm.nextCommand, false);
            BindingAdapters.onClickCommand(this.showPasswordIcon, vm == null ? null : vm.countdownCommand, false);
            BindingAdapters.onClickCommand(this.hintText, vm == null ? null : vm.findPasswordCommand, false);
            BindingAdapters.onClickCommand(this.descriptionText, vm == null ? null : vm.resetCommand, false);
            BindingAdapters.onClickCommand(this.errorText, vm == null ? null : vm.backCommand, false);
        }
        // Runs on every pass; TextViewBindingAdapter.setText leaves a view alone when its content
        // is already equal, so text echoed back after typing does not disturb the cursor.
        TextViewBindingAdapter.setText(this.phoneEdit, phone);
        TextViewBindingAdapter.setText(this.codeEdit, code);
        TextViewBindingAdapter.setText(this.inputEdit, newPassword);
        TextViewBindingAdapter.setText(this.newPhoneEdit, newPhone);
        TextViewBindingAdapter.setText(this.confirmEdit, newCode);
        // The button and the description text show the texts read from slots 5 and 6.
        TextViewBindingAdapter.setText(this.getCodeButton, sendCodeText);
        TextViewBindingAdapter.setText(this.descriptionText, resendText);
    }
}
