/*
 * Singleton owning the local camera: it opens one camera, keeps its preview on the current surface
 * and reports the preview size. broadcastLocalVideo ties opening or closing the camera to the
 * local user's video state in the conference, and screen sharing can block the camera until it
 * ends. The last activity and camera id are remembered, so later calls can reopen the camera
 * without being given them.
 */
package com.drabefen.manager.model;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;

import java.io.IOException;

/**
 * 本地摄像头采集与视频广播
 */
public class CameraDeviceController {
    private static final String TAG = "CameraDeviceController";
    private static CameraDeviceController instance;

    private Camera camera;
    /**
     * Persists across close and reopen, so the same camera comes back; -1 means no camera has been
     * chosen yet.
     */
    private int cameraId = -1;
    private SurfaceHolder surfaceHolder;
    private Activity activity;
    private boolean disabledByVnc;

    public static synchronized CameraDeviceController getInstance() {
        if (instance == null) {
            instance = new CameraDeviceController();
        }
        return instance;
    }

    /**
     * 打开上次使用的摄像头（默认前置）并开始预览
     */
    public void openLastCamera(Activity activity) {
        // Stored even when returning early, so later reopen calls have an activity.
        this.activity = activity;
        if (camera != null || disabledByVnc) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            return;
        }
        // On first use, or for an id beyond the device's cameras, picks the first front camera,
        // else camera 0.
        if (cameraId < 0 || cameraId >= count) {
            cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(displayOrientation());
            // The preview is attached here only if a surface is already known; otherwise
            // setSurfaceViewHolder attaches it later.
            if (surfaceHolder != null) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.startPreview();
        } catch (Exception e) {
            LogUtil.e(TAG, "open camera failed: " + e.getMessage());
            // Releases whatever was opened and leaves camera null, so a later call can try again.
            closeCamera();
        }
    }

    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        if (activity != null) {
            switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is subtracted from 360. For example, a front
            // sensor at 270 with display rotation 0 gives 90, and a back sensor at 90 with
            // rotation 90 gives (90-90+360)%360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public void closeCamera() {
        if (camera != null) {
            try {
                // A failing stopPreview is ignored so that release still runs and the camera is
                // not left held.
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    public void setSurfaceViewHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                // A null holder only detaches the preview; preview restarts only once a real
                // surface is supplied.
                if (holder != null) {
                    camera.startPreview();
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "set preview display failed");
            }
        }
    }

    /**
     * @return 预览尺寸，摄像头未打开时为 null
     */
    public Camera.Size getCameraPreviewSize() {
        if (camera == null) {
            return null;
        }
        try {
            return camera.getParameters().getPreviewSize();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 打开（true）或关闭（false）本地视频：摄像头采集并向会议广播
     */
    public void broadcastLocalVideo(boolean open) {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        if (localUser == null) {
            return;
        }
        if (open) {
            openLastCamera(activity);
        } else {
            closeCamera();
        }
        // The broadcast call is made only when the requested state differs from the user's current
        // video state, so repeating the same request sends nothing.
        if (open != localUser.isVideoDone()) {
            VideoModel.getInstance().broadcastVideoByUser(localUser);
        }
    }

    /**
     * 本机发送屏幕共享期间禁用摄像头
     */
    public void disableCameraAffectedByVnc(boolean disable) {
        // The flag is set before any reopen because openLastCamera refuses to open while it is
        // set.
        disabledByVnc = disable;
        if (disable) {
            closeCamera();
        } else {
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            // Reopens only if the local user's video was on and an activity was seen before.
            if (localUser != null && localUser.isVideoDone() && activity != null) {
                openLastCamera(activity);
            }
        }
    }
}
