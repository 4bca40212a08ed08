package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.LoginViewModel;

/**
 * Two-way binding listener. Every edit of etAccount is copied into the view model's account (the
 * user name).
 */
class LoginUserNameInverseListener implements InverseBindingListener {
    final LoginBinding binding;

    LoginUserNameInverseListener(LoginBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.etAccount);
        LoginViewModel viewModel = binding.mViewModel;
        // With no viewModel or no account field, the edit is dropped.
        ObservableField<String> account = (viewModel != null) ? viewModel.account : null;
        if (account != null) {
            account.set(text);
        }
    }
}
