/*
 * Captures the local screen as a bound, foreground service. A client first calls requestVnc to
 * show the system capture consent screen, then passes the activity result to startVnc. startVnc
 * obtains a MediaProjection, marks the local user's screen-share state as 2, sets VncSendModel's
 * flag and adds and shows a dedicated share entry. stopVnc undoes those steps and also runs from
 * onDestroy.
 */
package com.drabefen.manager.share;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.RoomWndState;

/**
 * 本机屏幕共享：申请录屏权限（请求码 VncSendModel.PERMISSION_CODE），以前台服务运行，
 * 并把本地用户的屏幕共享状态告诉会议；共享期间本机共享项（id VncSendModel.SHARE_VNC_SEND）为显示项
 */
public class VncSendService extends Service {
    private static final String TAG = "VncSendService";
    private static final int NOTIFICATION_ID = 0x5643;

    /**
     * Returned from onBind so a client in the same process can cast the IBinder to MyBinder and
     * call it directly.
     */
    private final MyBinder binder = new MyBinder();
    private MediaProjection mediaProjection;
    private int sharpness;
    private String title;
    private VncShareBean sendBean;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Ends capture and restores the share state if the service is torn down while sharing.
        binder.stopVnc();
        super.onDestroy();
    }

    public class MyBinder extends Binder {

        public void setVncSharpness(int value) {
            sharpness = value;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void requestVnc(Activity activity) {
            // MediaProjection needs API 21 or newer; on older devices, or with no activity,
            // nothing happens.
            if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            MediaProjectionManager manager =
                    (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (manager != null) {
                // The consent result comes back through the activity's onActivityResult under
                // PERMISSION_CODE, and the activity then hands it to startVnc.
                activity.startActivityForResult(manager.createScreenCaptureIntent(), VncSendModel.PERMISSION_CODE);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void startVnc(int resultCode, Intent data, String shareTitle, Notification notification) {
            // A declined or empty result only logs; no state changes.
            if (resultCode != Activity.RESULT_OK || data == null) {
                LogUtil.e(TAG, "screen capture not permitted");
                return;
            }
            title = shareTitle;
            if (notification != null) {
                // Without a notification the service does not enter the foreground, though the
                // other steps still run.
                startForeground(NOTIFICATION_ID, notification);
            }
            MediaProjectionManager manager =
                    (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaProjection = manager.getMediaProjection(resultCode, data);
            }
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            if (localUser != null) {
                // State 2 tells the meeting that the local user is sharing the screen.
                VncSendModel.getInstance().setUserVNCState(localUser.getUserID(), (byte) 2);
            }
            VncSendModel.getInstance().setVncState(true);
            // A new entry is made on each start, and setShow makes it the only shown item.
            sendBean = new VncShareBean();
            sendBean.setId(VncSendModel.SHARE_VNC_SEND);
            sendBean.setType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
            sendBean.setTitle(title);
            ShareBeanManager.add(sendBean);
            ShareBeanManager.setShow(sendBean);
            // sharpness is set through the binder and appears only in this log here.
            LogUtil.i(TAG, "screen share started, sharpness " + sharpness);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void stopVnc() {
            // Guarded by VncSendModel's flag, so calling this twice, or from onDestroy after a
            // stop, does nothing.
            if (!VncSendModel.getInstance().isVnc()) {
                return;
            }
            if (mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            if (localUser != null) {
                VncSendModel.getInstance().setUserVNCState(localUser.getUserID(), (byte) 0);
            }
            VncSendModel.getInstance().setVncState(false);
            ShareBeanManager.remove(sendBean);
            // true also removes the notification.
            stopForeground(true);
        }
    }
}
