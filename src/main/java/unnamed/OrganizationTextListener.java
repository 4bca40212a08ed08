/*
 * Inverse-binding listener that, whenever the search field's text changes, copies that text into
 * the searchKeyword field of the binding's OrganizationViewModel2.
 */
package unnamed;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;

import com.velverex.study.velverex.activity.viewmodel.OrganizationViewModel2;

class OrganizationTextListener
        implements InverseBindingListener {
    final ActivityOrganization2Binding binding;

    OrganizationTextListener(ActivityOrganization2Binding paramActivityOrganization2Binding) {
        binding = paramActivityOrganization2Binding;
    }

    @Override
    public void onChange() {
        String str = TextViewBindingAdapter.getTextString(binding.searchEdit);
        OrganizationViewModel2 localActivityorg = binding.mVm;
        // If no view model is bound yet, or its keyword field is null, the text is simply not
        // stored and nothing is thrown.
        if (localActivityorg != null) {
            ObservableField<String> localObservableField = localActivityorg.searchKeyword;
            if (localObservableField != null) {
                localObservableField.set(str);
            }
        }
    }
}
