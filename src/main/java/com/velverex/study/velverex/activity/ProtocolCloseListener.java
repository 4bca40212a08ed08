/*
 * Closes the protocol screen when its close view is clicked.
 */
package com.velverex.study.velverex.activity;

import android.view.View;

class ProtocolCloseListener implements View.OnClickListener {
    final ProtocolUserActivity activity;

    ProtocolCloseListener(ProtocolUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
