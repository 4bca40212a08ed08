/*
 * Inverse-binding listener that copies the text now in the binding's phoneInput view back into the
 * view model's phoneHint field each time the view reports a change.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

class PhoneInputBindingListener implements InverseBindingListener{
    final ActivityChangePhoneByPhoneBinding binding;

    PhoneInputBindingListener(ActivityChangePhoneByPhoneBinding binding){
        this.binding=binding;
    }

    @Override
    public void onChange() {
       boolean viewModelJavaLangObjectNull = false;
        ChangePhoneByPhoneViewModel viewModel = binding.viewModel;

        boolean viewModelPhoneHintJavaLangObjectNull = false;
        ObservableField<String> phoneHint = null;
        // The text is read before the null checks, so it is fetched even when nothing will receive
        // it.
        String textString = TextViewBindingAdapter.getTextString(binding.phoneInput);

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // If the view model or its phoneHint field is null, the change is dropped.
        if (viewModelJavaLangObjectNull) {

            phoneHint = viewModel.phoneHint;

            viewModelPhoneHintJavaLangObjectNull = (phoneHint) != (null);
            if (viewModelPhoneHintJavaLangObjectNull) {

                phoneHint.set(textString);
            }
        }

    }
}
