/*
 * A recycler adapter for MyListItemViewModel rows. After the standard binding it restores each
 * row's swipe and selection state from the item's course. Two row layouts get the same treatment.
 * The content view is scrolled left by a fixed offset when delete should show, and back to zero
 * otherwise. The check box is set from the course's selection flag and given a click listener that
 * holds this adapter and the item.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class DeletableItemBinder extends BindingRecyclerViewAdapter<MyListItemViewModel> {

    /**
     * Horizontal scroll distance in pixels, read once from the dp_60 dimension.
     */
    private int deleteOffset = (int) Utils.getApp().getResources().getDimension(R.dimen.dp_60);
    List<MyListItemViewModel> items;
    @Override
    public void setItems(@Nullable List<MyListItemViewModel> items) {
        // Keeps its own reference to the list as well as handing it to the base adapter.
        this.items = items;
        super.setItems(items);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, MyListItemViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof ItemMyListBinding){
            ItemMyListBinding binding1 = (ItemMyListBinding) binding;
            // A fresh listener is attached on every bind so that a recycled row points at the item
            // it now shows.
            binding1.checkBox.setOnClickListener(new ItemClickListener(this,item));
            if (item.course.isShowDelete()){
                // Both branches set the scroll and the checked state, so a recycled row never
                // keeps the previous item's offset or check.
                binding1.constraintLayout.scrollTo(deleteOffset,0);
            }else {
                binding1.constraintLayout.scrollTo(0,0);
            }
            if (item.course.isSelect()){
                binding1.checkBox.setChecked(true);
            }else {
                binding1.checkBox.setChecked(false);
            }
        }
        // Same steps for the second row layout, which scrolls its contentLayout instead.
        if (binding instanceof SwipeItemAltBinding){
            SwipeItemAltBinding binding1 = (SwipeItemAltBinding) binding;
            binding1.checkBox.setOnClickListener(new ItemClickListener(this,item));
            if (item.course.isShowDelete()){
                binding1.contentLayout.scrollTo(deleteOffset,0);
            }else {
                binding1.contentLayout.scrollTo(0,0);
            }
            if (item.course.isSelect()){
                binding1.checkBox.setChecked(true);
            }else {
                binding1.checkBox.setChecked(false);
            }
        }
    }
}
