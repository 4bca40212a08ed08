/*
 * Maps raw rotation degrees from an OrientationEventListener to ActivityInfo orientation constants
 * and sends each change to one registered listener. The sensor listener is built on the first
 * start and reused by later starts, which simply enable it again. Readings near 0, 90, 180 and 270
 * degrees give an orientation. Readings between those windows are dropped, and a value is passed
 * on only when it differs from the last one reported.
 */
package com.drabefen.fastmeetingcloud.model;

import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.drabefen.manager.application.BaseApplication;

/**
 * 根据手机方向传感器报告界面方向（ActivityInfo.SCREEN_ORIENTATION_*），方向变化时才回调
 */
public class ScreenSwitchHelper {
    private OrientationEventListener eventListener;
    private OrientationListener listener;
    /**
     * -1 means nothing has been reported yet, so the first recognized reading is delivered; stop
     * does not reset it, so after a restart the same orientation is not sent again.
     */
    private int lastOrientation = -1;

    public interface OrientationListener {
        void onOrientationChanged(int requestedOrientation);
    }

    public ScreenSwitchHelper() {
    }

    public void startScreenSwitchListener(OrientationListener orientationListener) {
        // Replaces any earlier listener; the sensor callback reads this field on each event, so
        // only the newest listener is called.
        this.listener = orientationListener;
        if (eventListener == null) {
            eventListener = new OrientationEventListener(BaseApplication.getContext()) {
                @Override
                public void onOrientationChanged(int degrees) {
                    int orientation = toOrientation(degrees);
                    if (orientation != -1 && orientation != lastOrientation) {
                        lastOrientation = orientation;
                        if (listener != null) {
                            listener.onOrientationChanged(orientation);
                        }
                    }
                }
            };
        }
        // Without orientation support the listener stays disabled and no callback fires.
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    public void stopScreenSwitchListener() {
        if (eventListener != null) {
            eventListener.disable();
        }
    }

    private static int toOrientation(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return -1;
        }
        // Example: 355 or 5 gives portrait, 90 reverse landscape, 270 landscape; 45 or exactly 10
        // fit no window and give -1, so the previous orientation stands.
        if (degrees > 350 || degrees < 10) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees > 80 && degrees < 100) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees > 170 && degrees < 190) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else if (degrees > 260 && degrees < 280) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return -1;
    }
}
