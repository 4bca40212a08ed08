package unnamed;

import com.velverex.study.velverex.activity.viewmodel.PaperItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Adapter of one question grid of a paper view (single choice, multiple choice or true/false);
 * each row is an item_view_paper bound to its PaperItemViewModel.
 */
public class PaperItemAdapter extends BindingRecyclerViewAdapter<PaperItemViewModel> {
}
