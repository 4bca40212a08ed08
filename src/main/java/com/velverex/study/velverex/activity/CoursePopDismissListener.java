/*
 * When the course popup closes, restores the list screen's top area, resets its popup depth to 1
 * and calls setIVGONE on the popup.
 */
package com.velverex.study.velverex.activity;

import unnamed.BasePopup;

class CoursePopDismissListener extends BasePopup.OnDismissListener {

    final CenterListActivity activity;

    CoursePopDismissListener(CenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.restoreTop();
        activity.depth = 1;
        activity.coursePop.setIVGONE();
    }
}
