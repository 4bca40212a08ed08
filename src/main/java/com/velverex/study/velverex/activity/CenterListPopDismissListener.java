/*
 * Restores the list activity's top area through restoreTop each time the attached popup reports it
 * was dismissed.
 */
package com.velverex.study.velverex.activity;

import unnamed.BasePopup;

class CenterListPopDismissListener extends BasePopup.OnDismissListener {
    final CenterListActivity activity;

    CenterListPopDismissListener(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.restoreTop();
    }
}
