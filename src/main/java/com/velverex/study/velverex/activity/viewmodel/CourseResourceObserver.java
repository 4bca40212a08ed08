/*
 * Response observer for a course resource request. On a success code it logs the returned object
 * and publishes it to ResourceVideoViewModel.resource so that bound views update.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.blankj.utilcode.util.LogUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.CourseResourceBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class CourseResourceObserver extends DefaultObserver<BasicResponse<CourseResourceBean>> {
    final ResourceVideoViewModel viewModel;

    CourseResourceObserver(ResourceVideoViewModel model) {
        this.viewModel = model;
    }

    @Override
    public void onSuccess(BasicResponse<CourseResourceBean> courseResourceBeanBasicResponse) {
        // Any other code leaves resource unchanged, and request errors go to DefaultObserver's own
        // handling because onError is not overridden.
        if (courseResourceBeanBasicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            LogUtils.w(courseResourceBeanBasicResponse.getObj());
            viewModel.resource.set(courseResourceBeanBasicResponse.getObj());
        }
    }
}
