/*
 * Receives the organization detail reply for OrganizationViewModel2. It hides the progress
 * indicator and, on CODE_SUCCESS, stores the returned organization in the observable field the
 * screen binds to.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.entity.OrganizationBean;
import com.velverex.study.velverex.utils.DefaultObserver;

class OrganizationInfoObserver extends DefaultObserver<BasicResponse<OrganizationBean>> {
    final OrganizationViewModel2 organizationViewModel2;
    OrganizationInfoObserver(OrganizationViewModel2 organizationViewModel2) {
        this.organizationViewModel2 = organizationViewModel2;
    }

    @Override
    public void onSuccess(BasicResponse<OrganizationBean> response) {
        // Dismissed before any check, so the indicator also closes for a null reply or a failing
        // code.
        organizationViewModel2.dismissProgress();
        if (response != null) {
            if (response.getCode().equals(AppConfig.CODE_SUCCESS)) {
                organizationViewModel2.organization.set(response.getObj());
            }
        }
    }
}
