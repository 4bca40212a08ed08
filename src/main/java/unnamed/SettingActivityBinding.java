/*
 * Abstract data-binding base for the activity_setting layout: it holds the four exposed views (an
 * avatar CircleImageView, an icon and two text views) and the SettingViewModel variable, while a
 * concrete subclass supplies setViewModel and the binding work. Every inflate and bind factory
 * goes through DataBindingUtil or ViewDataBinding with the activity_setting layout id and casts
 * the result to this type. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones that take it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SettingViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SettingActivityBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView versionText;
    @Nullable
    @Bindable
    protected SettingViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass watches, passed
     * unchanged to ViewDataBinding.
     */
    protected SettingActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CircleImageView avatar
            , ImageView icon
            , TextView nameText
            , TextView versionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.icon = icon;
        this.nameText = nameText;
        this.versionText = versionText;
    }
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);
    @Nullable
    public SettingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SettingActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root view's layout params are left to
        // the caller.
        return (SettingActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view, which is expected to be the root of an activity_setting
        // layout.
        return (SettingActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_setting);
    }
}
