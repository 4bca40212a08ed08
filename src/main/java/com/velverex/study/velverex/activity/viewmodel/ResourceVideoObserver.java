/*
 * On a success code, reads the response object as a Double and sets ResourceVideoViewModel.loading
 * from it; other codes change nothing.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class ResourceVideoObserver extends DefaultObserver<BasicResponse> {
    final  ResourceVideoViewModel resourceVideoViewModel;

    ResourceVideoObserver(ResourceVideoViewModel resourceVideoViewModel) {
        this.resourceVideoViewModel = resourceVideoViewModel;
    }

    @Override
    public void onSuccess(BasicResponse basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            LogUtils.w(basicResponse.getObj());
            Double value = (Double) basicResponse.getObj();
            // The fraction is truncated: 0.7 gives 0 and sets loading false, while 1.0 or 2.5 sets
            // it true.
            if (value.intValue() == 0) {
                resourceVideoViewModel.loading.set(false);
            } else {
                resourceVideoViewModel.loading.set(true);
            }

        }
    }
}
