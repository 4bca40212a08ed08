package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.LoginViewModel;

/**
 * Two-way binding listener. Every edit of etPassword is copied into viewModel.password.
 */
class LoginPasswordInverseListener implements InverseBindingListener {
    final LoginBinding binding;

    LoginPasswordInverseListener(LoginBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.etPassword);
        LoginViewModel viewModel = binding.mViewModel;
        // With no viewModel or no password field, the edit is dropped.
        ObservableField<String> password = (viewModel != null) ? viewModel.password : null;
        if (password != null) {
            password.set(text);
        }
    }
}
