/*
 * Click handler that always dismisses MyListViewModel.popupWindow first. It then calls unFocusShop
 * for type 3 or unFocusTeacher for type 4, with the categoryId and itemId captured at
 * construction. Other types do nothing more.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.view.View;

class MyListUnfocusClickListenerAlt implements View.OnClickListener {

    final MyListViewModel viewModel;
    final int categoryId;
    final int itemId;

    MyListUnfocusClickListenerAlt(MyListViewModel viewModel, int categoryId, int itemId){
        this.viewModel = viewModel;
        this.categoryId = categoryId;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View v) {
        viewModel.popupWindow.dismiss();
        if (viewModel.type == 3) {
            viewModel.unFocusShop(categoryId, itemId);
        }
        if (viewModel.type == 4) {
            viewModel.unFocusTeacher(categoryId, itemId);
        }
    }
}
