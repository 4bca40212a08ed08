package unnamed;

import android.view.View;

import com.velverex.study.velverex.fragment.viewmodel.MyListItemViewModel;

/**
 * Click on a row's checkbox: flips the selection of the row's course, which the adapter shows on
 * the next bind.
 */
class ItemClickListener implements View.OnClickListener {
    final DeletableItemBinder adapter;
    final MyListItemViewModel item;

    ItemClickListener(DeletableItemBinder adapter, MyListItemViewModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.course.setSelect(!item.course.isSelect());
    }
}
