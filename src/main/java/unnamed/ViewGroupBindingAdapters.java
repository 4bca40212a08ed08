/*
 * A binding adapter that rebuilds a ViewGroup's children from an ObservableList each time the
 * itemView and observableList attributes are bound. Each call removes every child, then inflates
 * one child per item with the ItemBinding's layout. Each child is attached, receives the item as
 * its binding variable, and its binding is handed to the item.
 */
package unnamed;

import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ViewGroupBindingAdapters {
    @BindingAdapter({"itemView", "observableList"})
    public static void addViews(ViewGroup viewGroup, ItemBinding itemBinding, ObservableList<ItemViewModel> items) {
        // A null or empty list leaves the group empty.
        viewGroup.removeAllViews();
        if (items == null || items.isEmpty()) return;
        for (ItemViewModel item : items)
        {
            // attachToRoot true adds each child as it is inflated, so the children follow list
            // order.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), itemBinding.layoutRes(), viewGroup, true);
            binding.setVariable(itemBinding.variableId(), item);
            // Called after setVariable, so the item receives a binding that already holds it.
            item.injecDataBinding(binding);
        }
    }
}
