/*
 * Receives the category response for CenterListViewModel and, when its code equals
 * AppConfig.CODE_SUCCESS, hands the CategorysBean list from getObj() to the CategoryCallback. Any
 * other code leaves the callback uncalled, and errors go to DefaultObserver because onError is not
 * overridden here.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CategoryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import java.util.List;

class CategoryCallbackObserver extends DefaultObserver<BasicResponse<CategoryBean>> {
    final CenterListViewModel viewModel;
    final CenterListViewModel.CategoryCallback callback;

    CategoryCallbackObserver(CenterListViewModel viewModel, CenterListViewModel.CategoryCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BasicResponse<CategoryBean> t) {
        if (t.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // A null category list is passed to the callback as is.
            List<CategoryBean.CategorysBean> list = t.getObj().getCategorys();
            callback.callBack(list);
        }
    }
}
