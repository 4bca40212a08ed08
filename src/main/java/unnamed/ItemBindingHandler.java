/*
 * OnItemBind for the binding-collection adapter that gives every item the same binding variable
 * and layout.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

class ItemBindingHandler implements OnItemBind {
    final BindingOwner owner;
    final int variableId;
    final int layoutId;

    ItemBindingHandler(BindingOwner owner, int variableId, int layoutId) {
        this.owner = owner;
        this.variableId = variableId;
        this.layoutId = layoutId;
    }

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, Object item) {
        // Position and item are ignored, so a list bound through this handler uses one row layout
        // for all items.
        itemBinding.set(variableId, layoutId);
    }
}
