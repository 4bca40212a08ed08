/*
 * Carries text typed into the old-password field back to the view model. On each change it reads
 * the field's current text and stores it in ChangePasswordViewModel.oldPassword, which completes
 * the two-way binding held by ActivityChangePasswordBindingImpl.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePasswordViewModel;

class PasswordInverseListener implements InverseBindingListener {
    final ActivityChangePasswordBindingImpl binding;

    PasswordInverseListener(ActivityChangePasswordBindingImpl binding) {
        this.binding = binding;

    }

    @Override
    public void onChange() {
        //  Inverse of binding.viewModel.oldPassword.get()
        //  is binding.viewModel.oldPassword.set((java.lang.String) callbackArg_0)
        String textString = TextViewBindingAdapter.getTextString(binding.oldPasswordEdit);
        // binding.viewModel
        ChangePasswordViewModel viewModel = binding.mViewModel;
        // binding.viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // binding.viewModel.oldPassword
        ObservableField<String> viewModelOldPassword = null;
        // binding.viewModel.oldPassword != null
        boolean viewModelOldPasswordJavaLangObjectNull = false;



        // If the view model or its oldPassword field is null, the typed text is dropped without
        // throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelOldPassword = viewModel.oldPassword;

            viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
            if (viewModelOldPasswordJavaLangObjectNull) {




                // Only this line writes to the model, and the text was read before any null
                // checks.
                viewModelOldPassword.set(((String) (textString)));
            }
        }
    }
}
