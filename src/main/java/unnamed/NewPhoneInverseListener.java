package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel;

/**
 * Two-way binding listener. Every edit of codeInput is copied into viewModel.phone, the one text
 * field of the view model that phoneInput (code) and passwordInput (password) leave.
 */
class NewPhoneInverseListener implements InverseBindingListener {
    final ChangePhoneByPasswordBinding binding;

    NewPhoneInverseListener(ChangePhoneByPasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.codeInput);
        ChangePhoneByPasswordViewModel viewModel = binding.viewModel;
        // With no viewModel or no phone field, the edit is dropped.
        ObservableField<String> phone = (viewModel != null) ? viewModel.phone : null;
        if (phone != null) {
            phone.set(text);
        }
    }
}
