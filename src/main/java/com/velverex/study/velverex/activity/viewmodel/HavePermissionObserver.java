/*
 * Response observer that, on a success code, copies the returned permission flag into
 * ResourceVideoViewModel.canEvaluate for bound views. Other codes change nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.HavePermissionBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class HavePermissionObserver extends DefaultObserver<BasicResponse<HavePermissionBean>> {
    final ResourceVideoViewModel viewModel;

    HavePermissionObserver(ResourceVideoViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onSuccess(BasicResponse<HavePermissionBean> havePermissionBeanBasicResponse) {
        if (havePermissionBeanBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            // Only isHavePermission is read from the returned payload.
            viewModel.canEvaluate.set(havePermissionBeanBasicResponse.getObj().isHavePermission());
        }
    }
}
