/*
 * Removes one entry from the MyListViewModel list after the server confirms a delete.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class DeleteItemObserver extends DefaultObserver<BasicResponse> {
    final MyListViewModel viewModel;
    /**
     * Fixed when the observer is created, so it names the index the item had at request time.
     */
    final int position;

    DeleteItemObserver(MyListViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void onSuccess(BasicResponse bean) {
        viewModel.getUC().getDismissDialogEvent();
        if(bean.getCode().equals(AppConfig.CODE_SUCCESS)){
            // Only a code equal to AppConfig.CODE_SUCCESS removes the item; any other code leaves
            // the list unchanged.
            viewModel.items.remove(position);
            viewModel.adapter.notifyDataSetChanged();
        }
    }

}
