/*
 * Expands or collapses the add-interest sub-category list. Each call flips subjectSelected, swaps
 * the more toggle's trailing drawable, sets show on every item and refreshes the adapter once.
 * Expanded shows every item; collapsed restores the same split CategoryLoadObserver applies on
 * load.
 */
package com.velverex.study.velverex.activity.viewmodel;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ActivityUtils;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.fragment.viewmodel.CategoryItemViewModel;

import unnamed.ActionNoParam;

class ToggleMoreAction implements ActionNoParam {
    final AddInterestViewModel viewModel;

    ToggleMoreAction(AddInterestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // The flag is flipped first, so the branch below acts on the new state, with true meaning
        // expanded.
        viewModel.subjectSelected = !viewModel.subjectSelected;

        if (viewModel.subjectSelected){
            Drawable drawable= ActivityUtils.getTopActivity().getResources().getDrawable(R.mipmap.opened_more);
            // The drawable goes in the right-hand slot at its intrinsic size, and the other three
            // compound drawable slots are set to null.
            viewModel.moreView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            for (CategoryItemViewModel categoryItemViewModel : viewModel.subSubjectItems){
                categoryItemViewModel.category.setShow(true);
            }
        }else {
            // Collapsed keeps only indices below collapsedCategoryCount shown. For example, a value of
            // 6 keeps 0 to 5.
            Drawable drawable= ActivityUtils.getTopActivity().getResources().getDrawable(R.mipmap.open_more);
            viewModel.moreView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
            for (int i = 0 ;i < viewModel.subSubjectItems.size() ; i++){
                if (i < AppConfig.collapsedCategoryCount){
                    viewModel.subSubjectItems.get(i).category.setShow(true);
                }else {
                    viewModel.subSubjectItems.get(i).category.setShow(false);
                }
            }
        }
        // Only the show flags change, not the list itself, so one refresh after either branch
        // redraws the new visibility.
        viewModel.subSubjectAdapter.notifyDataSetChanged();
    }
}
