/*
 * Handles the reply to an evaluate submission for the resource video view model, showing a long
 * toast only on the success code.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.EvaluateSummaryBean;
import com.velverex.study.velverex.utils.DefaultObserver;

import me.goldze.mvvmhabit.utils.ToastUtils;

class ResourceEvaluateObserver extends DefaultObserver<BasicResponse<EvaluateSummaryBean>> {
    final ResourceVideoViewModel model;

    ResourceEvaluateObserver(ResourceVideoViewModel model) {
        this.model = model;
    }

    @Override
    public void onError(Throwable error) {
        // Errors are passed to DefaultObserver unchanged, so any error report comes from the base
        // class; the success toast is never shown on this path.
        super.onError(error);
    }

    @Override
    public void onSuccess(BasicResponse<EvaluateSummaryBean> responseBean) {
        // The success toast appears only for the CODE_SUCCESS code. Other codes pass without notice.
        if (responseBean.getCode().equals(AppConfig.CODE_SUCCESS)) {
            ToastUtils.showLong("评论成功");
        }
    }
}
