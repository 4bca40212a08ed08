/*
 * Keeps one process-wide list of activities that register themselves, so the app can finish all of
 * them at once or ask whether any is still active. The instance is created on the first
 * getInstance call. Adding does no duplicate check, so an activity added twice appears twice in
 * the list.
 */
package com.drabefen.fastmeetingcloud.manager;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class HstActivityManager {

    private static final String TAG = "HstActivityManager";
    private static HstActivityManager instance;

    private ArrayList<Activity> activities;

    private HstActivityManager() {
        activities = new ArrayList<>();
    }

    public static HstActivityManager getInstance() {
        if (instance == null) {
            instance = new HstActivityManager();
        }
        return instance;
    }

    /**
     * add a Activity
     */
    public void addActivity(Activity activity) {
        if (null == activity) {
            return;
        }
        LogUtil.i(TAG, "addActivity() " + activity.toString());
        activities.add(activity);
    }

    /**
     * remove a Activity from the list
     */
    public void finishActivity(Activity activity) {
        if (null == activity) {
            return;
        }
        LogUtil.i(TAG, "finishActivity() " + activity.toString());
        // Only removes the first matching entry from the list; the activity itself is not
        // finished.
        activities.remove(activity);
    }

    public void finishAllActivity() {
        LogUtil.i(TAG, "finishAllActivity() size=" + activities.size());
        try {
            // If the loop throws, the exception is printed and the clear below is skipped, so the
            // list keeps its entries.
            for (Activity activity : activities) {
                if (activity == null) {
                    continue;
                }

                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean hasActiveActivity() {
        try {
            // The check iterates over a copy so the shared list is not walked directly, and any
            // exception is reported as no active activity.
            List<Activity> activityList = new ArrayList<>();
            activityList.addAll(activities);

            for (Activity activity : activityList) {
                if (UiHelper.isActivityActive(activity)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
