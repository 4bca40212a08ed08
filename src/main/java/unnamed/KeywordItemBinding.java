/*
 * Recycler adapter for keyword rows that, after the standard binding, styles each row's text by
 * whether its keyword is selected.
 */
package unnamed;

import android.databinding.ViewDataBinding;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.KeywordItemViewModel;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class KeywordItemBinding extends BindingRecyclerViewAdapter<KeywordItemViewModel> {
    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, KeywordItemViewModel item) {
        // The super call runs first so the variable is bound, and the styling below then overrides
        // the view's appearance.
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
        // Rows whose item, keyword holder or keyword value is null keep whatever styling they
        // already had.
        if (item != null && item.keyword != null && item.keyword.get() != null) {
            // The cast assumes every row layout produces an ItemSearchBinding; any other binding
            // type throws ClassCastException here.
            ItemSearchBinding itemSearchBinding = (ItemSearchBinding) binding;
            // A selected keyword gets the selected background with white text; any other keyword
            // gets the plain background with grey text.
            if (item.keyword.get().isSelect()) {
                itemSearchBinding.searchText.setBackgroundResource(R.drawable.item_sort_sub_selecet);
                itemSearchBinding.searchText.setTextColor(BaseApplication.getInstance().getResources().getColor(com.luck.picture.lib.R.color.white));
            } else {
                itemSearchBinding.searchText.setBackgroundResource(R.drawable.item_sort_sub);
                itemSearchBinding.searchText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.textGrey));
            }
        }
    }
}
