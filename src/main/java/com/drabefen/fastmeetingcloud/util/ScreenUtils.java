/*
 * Reads the default display's pixel metrics and the resource configuration to report screen sizes,
 * the shorter side and the status bar height, and fixes an activity's orientation before setting
 * its layout. getScreenWidth and getScreenHeight both go through getScreenSize, which arranges the
 * raw metrics by the configured orientation rather than by which side is larger. Metrics are
 * queried afresh on every call.
 */
package com.drabefen.fastmeetingcloud.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.drabefen.manager.application.BaseApplication;

/**
 * 屏幕分辨率工具类
 */

public class ScreenUtils {

    /**
     * Read through isPhone(), so it decides setScreenOrientation: true gives portrait, false
     * landscape.
     */
    private static boolean isPhone = true;

    private static DisplayMetrics getMetrics(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**获取屏幕高
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context){
        return getScreenSize(context)[1];
    }

    /**获取屏幕短边
     *
     * @param context
     * @return
     */
    public static int getScreenShort(Context context){
        DisplayMetrics dm = getMetrics(context);
        // Smaller side whatever the orientation, e.g. 1080 for both 1080x1920 and 1920x1080.
        return dm.widthPixels <= dm.heightPixels ? dm.widthPixels : dm.heightPixels;
    }

    /**获取屏幕宽高
     *
     * @param context
     * @return
     */
    public static int[] getScreenSize(Context context){
        DisplayMetrics dm = getMetrics(context);
        int[] size = new int[2];
        // Orientation comes from the configuration, not the metrics: portrait puts the smaller
        // side in size[0], landscape the larger. E.g. metrics of 1920x1080 give [1080, 1920] under
        // portrait and [1920, 1080] under landscape.
        if (isPortrait(context)){
            if (dm.widthPixels <= dm.heightPixels) {
                size[0] = dm.widthPixels;
                size[1] = dm.heightPixels;
            } else {
                size[1] = dm.widthPixels;
                size[0] = dm.heightPixels;
            }
        } else{
            if (dm.widthPixels <= dm.heightPixels) {
                size[0] = dm.heightPixels;
                size[1] = dm.widthPixels;
            } else {
                size[1] = dm.heightPixels;
                size[0] = dm.widthPixels;
            }
        }
        return size;
    }

    /**获取屏幕宽
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context){
        return getScreenSize(context)[0];
    }

    //获取系统状态栏高度
    public static int getStatusBarHeight(){
        int statusBarHeight = 0;
        try {
            Resources resources = BaseApplication.getContext().getResources();
            // getIdentifier yields 0 when no such platform dimen exists, and getDimensionPixelSize
            // then throws; the catch leaves the height at 0 so the fallback applies.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        } catch (Exception e) {

        }
        // Any failed or non-positive lookup falls back to 24 dp converted to pixels by
        // DensityUtil.
        if(statusBarHeight<=0){
            statusBarHeight= DensityUtil.dip2px(BaseApplication.getContext(),24);
        }
        return statusBarHeight;
    }

    /**
     * 是否是Phone设备
     */
    public static boolean isPhone() {
        return isPhone;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 判断设备是否是tablet
     */
    private static boolean isTabletDevice(Context context) {
        // The masked size class is compared with >=, so large and xlarge both count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setScreenOrientation(Activity activity, int layoutResID){
        int orientation;
        if (ScreenUtils.isPhone()==true){
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else{
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // The orientation is requested before the content view is set.
        activity.setRequestedOrientation(orientation);
        activity.setContentView(layoutResID);
    }

}
