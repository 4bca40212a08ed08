/*
 * Two-way binding callback that copies the current phoneInput text into the bound view model's
 * code field on each change. It reads binding.viewModel on every call, so it always writes to
 * whichever view model is set at that moment.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPasswordViewModel;

class PhoneTextInverseListener implements InverseBindingListener {
    final ChangePhoneByPasswordBinding binding;

    PhoneTextInverseListener(ChangePhoneByPasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Writes the edited text back into viewModel.code
        ObservableField<String> viewModelCode = null;
        String phoneInputGetTextString = null;
        phoneInputGetTextString = TextViewBindingAdapter.getTextString(binding.phoneInput);
        boolean viewModelCodeJavaLangObjectNull = false;
        ChangePhoneByPasswordViewModel viewModel = binding.viewModel;
        viewModelCode = (viewModel != null) ? viewModel.code : null;

        // With no view model, or a view model whose code field is null, the edited text is
        // dropped.
        viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
        if (viewModelCodeJavaLangObjectNull) {
            viewModelCode.set(phoneInputGetTextString);
        }
    }
}
