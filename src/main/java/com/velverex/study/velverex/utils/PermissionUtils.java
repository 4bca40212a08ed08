/*
 * Runtime permission helper. checkAndRequestMorePermissions asks only for the permissions not yet
 * granted. onRequestMorePermissionsResult is meant to be called from the request-result callback:
 * it rechecks the same array and reports through one of three callback methods. Both go through
 * checkMorePermissions, which returns the permissions still not granted, in input order.
 */
package com.velverex.study.velverex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请多个权限，并按结果回调
 */
public class PermissionUtils {

    /**
     * 返回尚未授予的权限
     */
    public static List<String> checkMorePermissions(Context context, String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList;
    }

    /**
     * 申请尚未授予的权限
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> permissionList = checkMorePermissions(activity, permissions);
        // Nothing is requested when everything is already granted, so no result callback follows
        // and the caller must handle that case itself.
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 按权限结果回调：全部已授予、被拒绝、被拒绝且不再询问
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> permissionList = checkMorePermissions(context, permissions);
        if (permissionList.size() == 0) {
            callBack.onHasPermission();
            return;
        }
        String[] denied = permissionList.toArray(new String[0]);
        // A single denied permission with no rationale to show is enough to report the whole set
        // as don't-ask. For example, denied {A, B}, where A still shows a rationale and B does
        // not, gives the don't-ask callback with both. A non-activity context always gets the
        // plain turned-down callback.
        boolean dontAsk = false;
        if (context instanceof Activity) {
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    dontAsk = true;
                    break;
                }
            }
        }
        if (dontAsk) {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDown(denied);
        }
    }

    public interface PermissionCheckCallBack {
        /**
         * 已拥有全部权限
         */
        void onHasPermission();

        /**
         * 用户拒绝了权限
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * 用户拒绝了权限并选择不再询问
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
