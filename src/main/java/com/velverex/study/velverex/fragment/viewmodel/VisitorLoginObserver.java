/*
 * Completes a visitor login and then starts a paper. On a success code it stores the returned
 * visitor name and id in shared preferences. It then opens PracticeActivity, as not yet answered,
 * for the paper given at construction. Any other reply code does nothing.
 */
package com.velverex.study.velverex.fragment.viewmodel;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.activity.PracticeActivity;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.VisitorBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class VisitorLoginObserver extends DefaultObserver<BasicResponse<VisitorBean>> {

    final int paperId;

    final CatalogViewModel viewModel;

    VisitorLoginObserver(CatalogViewModel viewModel, int paperId) {
        this.viewModel = viewModel;
        this.paperId = paperId;
    }

    @Override
    public void onSuccess(BasicResponse<VisitorBean> basicResponse) {
        if (basicResponse.getCode().equals(AppConfig.CODE_SUCCESS)) {
            VisitorBean bean = basicResponse.getObj();
            // Saved under the AppConfig visitor keys before the practice screen starts.
            SPUtils.getInstance().put(AppConfig.visitorNameKey, bean.getUserName());
            SPUtils.getInstance().put(AppConfig.visitorIdKey, bean.getId());
            Bundle bundle = new Bundle();
            bundle.putInt("paperId", paperId);
            // The bundle uses the name from this reply and the same keys PaperStartClickListener
            // sends: paperId, userName and answered.
            bundle.putString("userName", bean.getUserName());
            bundle.putBoolean("answered", false);
            viewModel.startActivity(PracticeActivity.class, bundle);
        }
    }
}
