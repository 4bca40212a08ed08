/*
 * Adapter for category rows that, after the standard binding of each CategoryItemViewModel,
 * restyles the row from its category. A selected category gets white text and the selected
 * background, others grey text and the plain background, and the mark icon is shown or hidden by
 * isShow.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.luck.picture.lib.R;
import com.velverex.study.velverex.fragment.viewmodel.CategoryItemViewModel;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class SortSubItemBinder extends BindingRecyclerViewAdapter<CategoryItemViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, CategoryItemViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // The cast assumes every row of this adapter is inflated from the layout that produces
        // ItemSortSubsubjectBinding (item_sort_subsubject).
        ItemSortSubsubjectBinding sortSubBinding = ((ItemSortSubsubjectBinding) binding);
        // Both branches set text color and background, so a recycled row never keeps the styling
        // of the item it showed before.
        if (item.category.isSelect()) {
            sortSubBinding.tvName.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
            sortSubBinding.container.setBackground(BaseApplication.getInstance().getResources().getDrawable(com.velverex.study.velverex.R.drawable.item_sort_sub_selected));
        } else {
            sortSubBinding.tvName.setTextColor(BaseApplication.getInstance().getResources().getColor(com.velverex.study.velverex.R.color.textGrey));
            sortSubBinding.container.setBackground(BaseApplication.getInstance().getResources().getDrawable(com.velverex.study.velverex.R.drawable.item_sort_sub));
        }

        if (item.category.isShow()){
            sortSubBinding.ivMark.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout stays the same
            // whether or not the mark shows.
            sortSubBinding.ivMark.setVisibility(View.INVISIBLE);
        }

    }
}
