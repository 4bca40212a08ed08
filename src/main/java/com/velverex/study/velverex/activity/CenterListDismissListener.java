/*
 * When the popup this listener is attached to closes, it restores the list activity's top area
 * through restoreTop.
 */
package com.velverex.study.velverex.activity;

import unnamed.BasePopup;

class CenterListDismissListener extends BasePopup.OnDismissListener {
    final CenterListActivity activity;

    CenterListDismissListener(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.restoreTop();
    }
}
