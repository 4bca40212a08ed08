package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel;

/**
 * Two-way binding listener. Every edit of passwordInput is copied into viewModel.password.
 */
class ChangePhonePasswordInverseListener implements InverseBindingListener {
    final ChangePhoneByPasswordBinding binding;

    ChangePhonePasswordInverseListener(ChangePhoneByPasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.passwordInput);
        ChangePhoneByPasswordViewModel viewModel = binding.viewModel;
        // With no viewModel or no password field, the edit is dropped.
        ObservableField<String> password = (viewModel != null) ? viewModel.password : null;
        if (password != null) {
            password.set(text);
        }
    }
}
