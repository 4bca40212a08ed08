/*
 * Stand-in for MVVMHabit's older item view model (not served), under the name unnamed.ItemViewModel
 * that ViewGroupBindingAdapters uses: it keeps the binding of the row inflated for it.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public class ItemViewModel {

    protected ViewDataBinding binding;

    public void injecDataBinding(ViewDataBinding binding) {
        this.binding = binding;
    }
}
