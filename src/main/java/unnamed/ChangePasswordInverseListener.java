/*
 * Carries the reverse direction of two-way binding: when the input field's text changes, the
 * field's current text is copied into the bound view model's newPassword observable field.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePasswordViewModel;

    class ChangePasswordInverseListener implements InverseBindingListener {

        final ActivityChangePasswordBinding binding;

        ChangePasswordInverseListener(ActivityChangePasswordBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            // The text is read before the null checks, so it is fetched even when there is nowhere
            // to store it.
            String inputVal = TextViewBindingAdapter.getTextString(binding.inputField);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            ChangePasswordViewModel viewModel = binding.mViewModel;
            // If no view model is bound yet, or its newPassword field is null, the edit is dropped
            // instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> newPassword = viewModel.newPassword;
                viewModelNewPasswordJavaLangObjectNull = (newPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {
                    newPassword.set(inputVal);
                }
            }
        }
    }
