/*
 * Closes the screen behind OrganizationViewModel2. Unlike OrganizationFinishAction, it sets no
 * refresh flags first.
 */
package com.velverex.study.velverex.activity.viewmodel;

import unnamed.ActionNoParam;

class Organization2FinishAction implements ActionNoParam {
    final OrganizationViewModel2 organizationViewModel2;
    Organization2FinishAction(OrganizationViewModel2 organizationViewModel2) {
        this.organizationViewModel2 = organizationViewModel2;
    }

    @Override
    public void call() {
        organizationViewModel2.finish();
    }
}
