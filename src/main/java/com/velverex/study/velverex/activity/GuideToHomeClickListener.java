/*
 * On click, records in shared preferences that the guide has been passed, then opens the home
 * pager and finishes the guide.
 */
package com.velverex.study.velverex.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

class GuideToHomeClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideToHomeClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The guideFirst key is written as false before the screen changes, so the value is stored
        // even though the activity finishes right after.
        SPUtils.getInstance().put("guideFirst",false);
        Intent intent = new Intent(activity, HomePagerActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
