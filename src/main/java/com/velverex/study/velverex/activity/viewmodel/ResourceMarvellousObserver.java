/*
 * Handles a reply carrying a MarvellousBean for the resource video view model. It stores the
 * response object in the observable marvellous field, which notifies any views bound to it.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.MarvellousBean;
import com.velverex.study.velverex.utils.DefaultObserver;

/**
 * marvellous is replaced only when the code equals AppConfig.CODE_SUCCESS. Other codes keep the
 * earlier value.
 */
class ResourceMarvellousObserver extends DefaultObserver<BasicResponse<MarvellousBean>> {
    final ResourceVideoViewModel model;

    ResourceMarvellousObserver(ResourceVideoViewModel model) {
        this.model = model;
    }

    @Override
    public void onSuccess(BasicResponse<MarvellousBean> responseBean) {
        if (responseBean.getCode().equals(AppConfig.CODE_SUCCESS)) {
            model.marvellous.set(responseBean.getObj());
        }
    }
}
