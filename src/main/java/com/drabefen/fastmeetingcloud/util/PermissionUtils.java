/*
 * Handles runtime permissions for the meeting. checkPermissions tests one permission through
 * ContextCompat. requestAllPermissions checks the four entries of ALL_PERMISSIONS, collects the
 * ones not yet granted and asks for them in a single request, whose result reaches the activity's
 * onRequestPermissionsResult with REQUEST_CODE_ALL.
 */
package com.drabefen.fastmeetingcloud.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtils {
    /**
     * The activity compares requestCode in its result callback with this value to recognise the
     * answer to requestAllPermissions.
     */
    public static final int REQUEST_CODE_ALL = 100;

    private static final String[] ALL_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean checkPermissions(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请尚未获得的会议所需权限
     */
    public static void requestAllPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String p : ALL_PERMISSIONS) {
            if (!checkPermissions(activity, p)) {
                missing.add(p);
            }
        }
        // Nothing is requested when all four are granted; if only CAMERA is missing, the system
        // dialog asks for that one alone.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_ALL);
        }
    }
}
