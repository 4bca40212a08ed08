/*
 * Exposes the login layout's close icon, password toggle, and account and password inputs, plus a
 * view model slot, to the screen that inflates activity_login. passwordEdit is a second reference
 * to the same EditText as etPassword, so either name reaches one view. A subclass implements
 * setViewModel and the binding pass. The static inflate and bind overloads build the binding, and
 * those without a component use the default one.
 */
package unnamed;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.LoginViewModel;

/**
 * Binding base for the activity_login layout. LoginBinding supplies setViewModel and the binding pass;
 * the views passed to the constructor are the ones screens and adapters read.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView passwordToggle;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etAccount;
    /** The password field under the name the visibility toggle uses. */
    @NonNull
    public final EditText passwordEdit;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * passwordEdit is assigned from the etPassword argument and gets no view of its own, so the
     * two fields can never point at different inputs. No other view is aliased.
     */
    protected LoginBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView passwordToggle, EditText etPassword, EditText etAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.passwordToggle = passwordToggle;
        this.etPassword = etPassword;
        this.etAccount = etAccount;
        this.passwordEdit = etPassword;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    /**
     * Returns null until the subclass's setViewModel has stored a model.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return DataBindingUtil.<LoginBindingBase>inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root view comes back detached and without
        // any parent's layout parameters applied.
        return DataBindingUtil.<LoginBindingBase>inflate(inflater, R.layout.activity_login, null, false, component);
    }

    public static LoginBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from activity_login. If the binding produced for it is not a
     * LoginBindingBase, the cast throws ClassCastException.
     */
    public static LoginBindingBase bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LoginBindingBase) bind(component, view, R.layout.activity_login);
    }
}
