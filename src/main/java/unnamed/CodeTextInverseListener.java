/*
 * Inverse-binding listener that copies the current text of the binding's codeEditText back into
 * the view model's codeHint field whenever the view reports an edit.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.ChangePhoneByPhoneViewModel;

class CodeTextInverseListener implements InverseBindingListener {
    final ActivityChangePhoneByPhoneBinding binding;

    CodeTextInverseListener(ActivityChangePhoneByPhoneBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String textString = TextViewBindingAdapter.getTextString(binding.codeEditText);
        ChangePhoneByPhoneViewModel vm = binding.mViewModel;
        // If the view model or its codeHint field is null, the edit is dropped; the text is read
        // before this check either way.
        boolean vmNotNull = vm != null;
        if (vmNotNull) {
            ObservableField<String> codeHint = vm.codeHint;
            if (codeHint != null) {
                codeHint.set(textString);
            }
        }
    }
}
