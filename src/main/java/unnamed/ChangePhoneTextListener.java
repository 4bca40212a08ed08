/*
 * Inverse-binding callback that the data-binding layer runs when newPasswordEditText's text
 * changes; it copies the current text into the newPassword field of the binding's view model.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

class ChangePhoneTextListener implements InverseBindingListener {
    final ActivityChangePhoneByPhoneBinding binding;

    ChangePhoneTextListener(ActivityChangePhoneByPhoneBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Writes the edited text back into viewModel.newPassword
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.newPasswordEditText);
        // viewModel.newPassword
        ObservableField<String> viewModelNewPassword = null;
        // viewModel
        ChangePhoneByPhoneViewModel viewModel = binding.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, or no newPassword field on it, the edit is dropped and nothing
        // is stored.
        if (viewModelJavaLangObjectNull) {
            viewModelNewPassword = viewModel.newPassword;

            boolean viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
            if (viewModelNewPasswordJavaLangObjectNull) {
                // set notifies the field's observers when the value differs from the one already
                // stored.
                viewModelNewPassword.set(callbackArg_0);
            }
        }
    }
}
