/*
 * Binds a login screen to a LoginViewModel. Two edit texts follow its account and password fields,
 * and text watchers handle the opposite direction. A logo image follows its extraInfo string, the
 * login button text and a background layout's visibility follow the thirdLoginReady flag, and
 * seven views receive the model's click commands. Bits 0x1 to 0x8 stand for the four observed
 * fields, 0x10 for a new view model and 0x20 for invalidateAll. executeBindings takes and clears
 * these bits under the lock and updates only the affected views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.R;

public class LoginBinding extends LoginBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_close carries no binding tag, so mapBindings finds it by id and stores it at slot 12
        // of the 13-slot array.
        sViewsWithIds.put(R.id.iv_close, 12);
    }

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final ImageView ivUserIcon;
    @NonNull
    private final ImageView ivPasswordIcon;
    @NonNull
    private final ImageView ivLogo;
    @NonNull
    private final TextView tvRegister;
    @NonNull
    private final Button btnLogin;
    @NonNull
    private final TextView tvForgotPassword;
    @NonNull
    private final LinearLayout llLoginBg;
    /**
     * Both listeners are created with this binding and attached to etPassword and etAccount as
     * text watchers during a pass that has bit 0x20 set.
     */
    private InverseBindingListener passwordAttrChanged = new LoginPasswordInverseListener(this);
    private InverseBindingListener userNameAttrChanged = new LoginUserNameInverseListener(this);
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
		sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3. Slot 12 holds ivClose, and slots 4, 5 and 3
        // fill the base class's other views.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        // ivClose, etPassword and etAccount are held by the base class, so their tags are cleared
        // through the inherited fields.
        this.ivClose.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.ivUserIcon = (android.widget.ImageView) bindings[10];
        this.ivUserIcon.setTag(null);
        this.ivPasswordIcon = (android.widget.ImageView) bindings[11];
        this.ivPasswordIcon.setTag(null);
        this.ivLogo = (android.widget.ImageView) bindings[2];
        this.ivLogo.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[6];
        this.tvRegister.setTag(null);
        this.btnLogin = (android.widget.Button) bindings[7];
        this.btnLogin.setTag(null);
        this.tvForgotPassword = (android.widget.TextView) bindings[8];
        this.tvForgotPassword.setTag(null);
        this.llLoginBg = (android.widget.LinearLayout) bindings[9];
        this.llLoginBg.setTag(null);
        this.etPassword.setTag(null);
        this.etAccount.setTag(null);
        setRootTag(root);
        // The first pass has bit 0x20 set, which is when the text watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x20. Every branch mask in executeBindings (0x31, 0x30,
            // 0x32, 0x34, 0x38) contains this bit, so all views are refreshed.
            mDirtyFlags = 0x20L;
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
        // Variable id 3 carries the view model. Other ids return false, and an object that is not
        // a LoginViewModel throws ClassCastException.
        if (3 == variableId) {
            setViewModel((com.velverex.study.velverex.activity.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velverex.study.velverex.activity.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every branch mask but not in the 0x20 watcher check. A new model
            // therefore re-reads all fields and rebinds the commands, but the text watchers are
            // left as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are thirdLoginReady (an ObservableBoolean), extraInfo, account and
        // password, mapped to bits 0x1, 0x2, 0x4 and 0x8. Each handler reacts only to fieldId 0,
        // the id these observables report when set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBindingUser((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLogoUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBindingUser(android.databinding.ObservableBoolean ViewModelIsBindingUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLogoUrl(android.databinding.ObservableField<java.lang.String> ViewModelLogoUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserName(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change arriving during the
        // pass sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velverex.study.velverex.activity.viewmodel.LoginViewModel viewModel = mViewModel;
        ReplyCommand viewModelLoginCommand = null;
        java.lang.String viewModelIsBindingUserBooleanLoginJavaLangString = null;
        ReplyCommand viewModelRegisterCommand = null;
        ReplyCommand viewModelBackCommand = null;
        java.lang.String viewModelUserNameGet = null;
        ReplyCommand viewModelQqCommand = null;
        java.lang.String viewModelLogoUrlGet = null;
        ReplyCommand viewModelWechatCommand = null;
        boolean viewModelIsBindingUserGet = false;
        java.lang.String viewModelPasswordGet = null;
        ReplyCommand viewModelThirdLoginCommand = null;
        ReplyCommand viewModelForgetCommand = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        int viewModelIsBindingUserViewINVISIBLEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsBindingUser = null;
        android.databinding.ObservableField<java.lang.String> viewModelLogoUrl = null;

        // 0x3f covers the six bits in use; a pass with none of them set reads and writes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: thirdLoginReady true gives View.INVISIBLE for llLoginBg and the
            // login_binding string for the button. False, or a null model or field (the value
            // stays false), gives View.VISIBLE and login_login.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.thirdLoginReady : null
                    viewModelIsBindingUser = ((viewModel != null) ? viewModel.thirdLoginReady : null);
                    // read viewModel.thirdLoginReady
                    updateRegistration(0, viewModelIsBindingUser);


                if (viewModelIsBindingUser != null) {
                    // read viewModel.thirdLoginReady.get()
                    viewModelIsBindingUserGet = viewModelIsBindingUser.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsBindingUserGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.thirdLoginReady.get() ? View.INVISIBLE : View.VISIBLE
                viewModelIsBindingUserViewINVISIBLEViewVISIBLE = ((viewModelIsBindingUserGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // The label is resolved through btnLogin's resources each time this branch runs,
                // that is, on bit 0x1, a new model or invalidateAll.
                viewModelIsBindingUserBooleanLoginJavaLangString = ((viewModelIsBindingUserGet) ? (btnLogin.getResources().getString(R.string.login_binding)) : (btnLogin.getResources().getString(R.string.login_login)));
            }
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null model every command stays null, and each null command is still
                // passed to onClickCommand below.
                if (viewModel != null) {
                    // read viewModel.wechatCommand
                    viewModelWechatCommand = viewModel.wechatCommand;
                    // read viewModel.qqCommand
                    viewModelQqCommand = viewModel.qqCommand;
                    // read viewModel.loginCommand
                    viewModelLoginCommand = viewModel.loginCommand;
                    // read viewModel.registerCommand
                    viewModelRegisterCommand = viewModel.registerCommand;
                    // read viewModel.thirdLoginCommand
                    viewModelThirdLoginCommand = viewModel.thirdLoginCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.forgetCommand
                    viewModelForgetCommand = viewModel.forgetCommand;
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.extraInfo
                    viewModelLogoUrl = viewModel.extraInfo;
                }
                // This runs even when viewModel is null, so the listener on slot 1 either moves to
                // the new field or is dropped.
                updateRegistration(1, viewModelLogoUrl);


                if (viewModelLogoUrl != null) {
                    // read viewModel.extraInfo.get()
                    viewModelLogoUrlGet = viewModelLogoUrl.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.account
                    viewModelUserName = viewModel.account;
                }
                updateRegistration(2, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.account.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        }
        // Click targets as wired here: ivClose gets registerCommand, relativeLayout forgetCommand,
        // ivUserIcon wechatCommand, ivPasswordIcon qqCommand, tvRegister backCommand, btnLogin
        // loginCommand and tvForgotPassword thirdLoginCommand.
        if ((dirtyFlags & 0x30L) != 0) {

            BindingAdapters.onClickCommand(this.ivClose, viewModelRegisterCommand, false);
            BindingAdapters.onClickCommand(this.relativeLayout, viewModelForgetCommand, false);
            BindingAdapters.onClickCommand(this.ivUserIcon, viewModelWechatCommand, false);
            BindingAdapters.onClickCommand(this.ivPasswordIcon, viewModelQqCommand, false);
            BindingAdapters.onClickCommand(this.tvRegister, viewModelBackCommand, false);
            BindingAdapters.onClickCommand(this.btnLogin, viewModelLoginCommand, false);
            BindingAdapters.onClickCommand(this.tvForgotPassword, viewModelThirdLoginCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // ivLogo is loaded from the extraInfo string; a null model or field passes a null
            // string.
            ImageBindingAdapters.setImageUri(this.ivLogo, viewModelLogoUrlGet, 0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnLogin, viewModelIsBindingUserBooleanLoginJavaLangString);
            // INVISIBLE rather than GONE keeps the background's space in the layout while it is
            // hidden.
            this.llLoginBg.setVisibility(viewModelIsBindingUserViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGet);
        }
        // Watchers are attached only in a pass carrying bit 0x20, which only invalidateAll sets,
        // so setViewModel alone does not attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, userNameAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The account value is pushed into etAccount on bit 0x4 or a model change; a null
            // account reaches setText as null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelUserNameGet);
        }
    }
}
