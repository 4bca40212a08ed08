package unnamed;

import android.content.res.Resources;
import android.databinding.ViewDataBinding;

import com.velverex.study.velverex.R;
import com.velverex.study.velverex.fragment.viewmodel.CategoryPositionViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adapter of the subject column. The selected subject is drawn in the theme colour on white, the
 * others in the title colour on grey.
 */
public class SortSubjectAdapter extends BindingRecyclerViewAdapter<CategoryPositionViewModel> {

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, CategoryPositionViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        if (binding instanceof ItemSortSubjectBinding2) {
            ItemSortSubjectBinding2 subjectBinding = (ItemSortSubjectBinding2) binding;
            Resources res = binding.getRoot().getResources();
            // Both branches set colour and background, since recycled rows keep the last styling.
            if (item.category != null && item.category.isSelect()) {
                subjectBinding.textView.setTextColor(res.getColor(R.color.themeGreen));
                subjectBinding.getRoot().setBackgroundColor(res.getColor(R.color.white));
            } else {
                subjectBinding.textView.setTextColor(res.getColor(R.color.titleText));
                subjectBinding.getRoot().setBackgroundColor(res.getColor(R.color.backGrey));
            }
        }
    }
}
