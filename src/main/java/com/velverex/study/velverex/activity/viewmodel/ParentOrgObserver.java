/*
 * Publishes every successful response into the organization view model's observable response
 * field. It does not check the code, so failure codes are published too.
 */
package com.velverex.study.velverex.activity.viewmodel;

import com.velverex.study.velverex.entity.BasicResponse;
import com.velverex.study.velverex.utils.DefaultObserver;

class ParentOrgObserver extends DefaultObserver<BasicResponse> {
    final OrganizationViewModel2 viewModel;

    ParentOrgObserver(OrganizationViewModel2 organizationViewModel2) {
        this.viewModel = organizationViewModel2;
    }

    @Override // com.velverex.study.velverex.utils.DefaultObserver
    public void onSuccess(BasicResponse basicResponse) {
        this.viewModel.response.set(basicResponse);
    }
}
