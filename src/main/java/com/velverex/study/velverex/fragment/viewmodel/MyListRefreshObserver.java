/*
 * Reloads the MyListViewModel list as a refresh after a successful server action.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class MyListRefreshObserver extends DefaultObserver<BasicResponse> {
    final MyListViewModel viewModel;

    MyListRefreshObserver(MyListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BasicResponse bean) {
        viewModel.getUC().getDismissDialogEvent();
        if(bean.getCode().equals(AppConfig.CODE_SUCCESS)){
            // refresh is set before netRequest because the list observers read it when the
            // response arrives, choosing to replace items rather than append.
            viewModel.refresh = true;
            viewModel.netRequest();
        }
    }

}
