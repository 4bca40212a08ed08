/*
 * Requests landscape orientation on large screens and portrait on others, then sets the activity's
 * layout, so the orientation is requested before the content view is created.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class DeviceUtil {

    // 判断当前的设备是平板还是手机
    private static boolean isTabletDevice(Context context){
        // Masks out the size bits; LARGE and XLARGE both count as tablets, since the size
        // constants grow with screen size.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)>= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    //根据设备类型设置屏幕方向，再加载布局
    public static void setSceernOrient(Activity activity, int layoutResourceID) {
        if(activity == null)
            return;

        boolean isTablet = DeviceUtil.isTabletDevice(activity);
        activity.setRequestedOrientation(isTablet? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.setContentView(layoutResourceID);
    }
}
