/*
 * Sends the local screen over VNC through a bound VncSendService. Event 109 binds the service, and
 * on connection the binder's requestVnc is called with the fragment's activity. onActivityResult
 * with request code 123 and RESULT_OK then starts sending, disables the camera, broadcasts the
 * data layout and moves to the home screen. Sending stops on event 111, on event 108 with a false
 * value while the app is in the foreground, on the stop button, in onStop, and when layout or
 * main-speaker changes no longer fit the share. myBinder is shared state: it is null until the
 * service connects.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IShareVncSendContract;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.util.AppUtils;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.ServiceNotificationUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.share.VncSendService;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;

/**
 * 本地发送vnc的功能
 */
public class ShareVncSendPresenterImpl implements IShareVncSendContract.IShareVncSendPresenter {


    /**
     * Created on the thread that constructs the presenter; it runs the delayed home jump and the
     * delayed full-screen broadcast.
     */
    private Handler handler = new Handler();
    private IShareVncSendContract.IShareVncSendView shareVncSendView;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; every send or stop path
     * checks it first.
     */
    private VncSendService.MyBinder myBinder;
    /**
     * Analytics event name logged by toHome; each 109 event replaces it with the string it
     * carries.
     */
    private String successfulShareEvent = "share_menu_screen_success";
    /**
     * Non-null only between start and onStop; start checks for null so it never adds a second
     * instance.
     */
    private MeetingModelObserver meetingModelObserver;
    private MySimpleUserStateChangedListener userStateChangedListener;


    /**
     * On connect the binder gets the sharpness from MeetingUtils.getVncShareResolution(1) and a
     * requestVnc call with the fragment's activity. Sending itself begins later in startSendVnc.
     */
    private ServiceConnection connection = new ServiceConnection() {
        /**
         * 与服务器端交互的接口方法 绑定服务的时候被回调，在这个方法获取绑定Service传递过来的IBinder对象，
         * 通过这个IBinder对象，实现宿主和Service的交互。
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (VncSendService.MyBinder) service;
            myBinder.setVncSharpness(MeetingUtils.getVncShareResolution(1));
            myBinder.requestVnc(((Fragment) shareVncSendView).getActivity());
        }

        /**
         * 当取消绑定的时候被回调。但正常情况下是不被调用的，它的调用时机是当Service服务被意外销毁时，
         * 例如内存的资源不足时，这个方法才被自动调用。
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            myBinder.stopVnc();
            myBinder = null;
        }

    };

    public ShareVncSendPresenterImpl(IShareVncSendContract.IShareVncSendView shareVncSendView) {
        this.shareVncSendView = shareVncSendView;
        this.shareVncSendView.setPresenter(this);
    }

    /**
     * If a binder exists and VncSendModel already reports sending, it only jumps home. Otherwise
     * it binds with BIND_AUTO_CREATE, which creates the service if needed and leads to
     * onServiceConnected.
     */
    private void requestSendVnc(String event) {
        this.successfulShareEvent = event;    // 获取各种分享不同的埋点事件值
        //当前正在屏幕共享
        if (myBinder != null && VncSendModel.getInstance().isVnc()) {
            toHome();
        } else {
            Intent serviceIntent = new Intent(((Fragment) shareVncSendView).getActivity(), VncSendService.class);
            ((Fragment) shareVncSendView).getActivity().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);  //绑定服务
        }
    }

    /**
     * Does nothing unless a binder exists and VncSendModel reports sending. Otherwise it stops,
     * notifies the model, restores the camera according to the video rule, unbinds and
     * rebroadcasts the layout.
     */
    private void stopSendVnc() {
        if (myBinder != null && VncSendModel.getInstance().isVnc()) {
            myBinder.stopVnc();
            // The same notify call as in startSendVnc is used after stopping, so model listeners
            // learn about the change.
            VncSendModel.getInstance().notifyStartSendVnc();
            //如果不接收视频就应视频enable的设置屏幕共享发送的相机状态
            CameraDeviceController.getInstance().disableCameraAffectedByVnc(!ReceiveDataRules.isReceiveVideoEnable());
            if (((Fragment) shareVncSendView).getActivity() != null) {
                ((Fragment) shareVncSendView).getActivity().unbindService(connection);
            }
            // Runs after unbinding, so other participants get a non-data layout once sending has
            // ended.
            broadcastLayoutAfterStopVnc();
        }
    }

    @Override
    public void start() {
        EventBus.getDefault().register(this);
        // The observer and listener are added here and removed again in onStop.
        if (meetingModelObserver == null) {
            meetingModelObserver = new MeetingModelObserver();
            MeetingModel.getInstance().addObserver(meetingModelObserver);
        }
        if (userStateChangedListener == null) {
            userStateChangedListener = new MySimpleUserStateChangedListener();
            UserModel.getInstance().addUserStateChangedListener(userStateChangedListener);
        }
    }


    @Override
    public void onStop() {
        // Any running send is stopped before the layout observer and user listener are detached.
        // Both fields are nulled so the next start creates and adds fresh ones.
        EventBus.getDefault().unregister(this);
        stopSendVnc();
        MeetingModel.getInstance().deleteObserver(meetingModelObserver);
        UserModel.getInstance().removeUserStateChangedListener(userStateChangedListener);
        meetingModelObserver = null;
        userStateChangedListener = null;
    }

    /**
     * Reached for any activity result other than a granted request 123. It unbinds and shows a
     * toast made of the app name and the no-permission string, but only while the fragment still
     * has an activity.
     */
    private void cancelSendVnc() {
        if (((Fragment) shareVncSendView).getActivity() != null) {
            ((Fragment) shareVncSendView).getActivity().unbindService(connection);
            ToastUtils.shortToast(AppUtils.getAppName() + BaseApplication.getContext().getString(R.string.has_no_share_permission));
        }
    }

    /**
     * 屏幕共享：停止共享的时候更改layout为视频布局或普通布局
     */
    private void broadcastLayoutAfterStopVnc() {
        // fullArea.idSet is emptied first. VIDEO_LAYOUT is then rebroadcast as LAYOUT_MODE_VIDEO
        // and any other layout as LAYOUT_MODE_NORMAL.
        MeetingModel.getInstance().getCurrentRoomWndState().fullArea.idSet = new byte[0];
        if (MeetingModel.getInstance().getLayoutType() == MeetingModel.LayoutType.VIDEO_LAYOUT) {
            MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode.LAYOUT_MODE_VIDEO);
        } else {
            MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode.LAYOUT_MODE_NORMAL);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseDto baseDto) {
        // Runs on the main thread. The 109 event carries the analytics event name; a 108 event
        // with false stops sending only while ReceiveDataRules reports the app in the foreground.
        if (baseDto.getType() == 109) {
            requestSendVnc(baseDto.getStringValue());
        } else if (baseDto.getType() == 111) {
            stopSendVnc();
        } else if (baseDto.getType() == 108) {
            if(!baseDto.getBoolValue()){
                if(ReceiveDataRules.isAppForeground()){
                    stopSendVnc();
                }
            }
        }
    }
    @Override
    public void onClick(View view) {
        // The stop button stops sending; a tap on the container posts event 217.
        int id = view.getId();
        if (id == R.id.vnc_stop_button) {
            stopSendVnc();
        } else if (id == R.id.container_ll) {
            EventBus.getDefault().post(new BaseDto(217));
        }
    }

    /**
     * 启动VNC
     *
     * @param resultCode
     * @param data
     */
    private void startSendVnc(int resultCode, Intent data) {
        // Proceeds only if the service is already connected. It passes the result code and intent
        // from onActivityResult, plus a notification built from the app name and string resources.
        if (myBinder != null) {
            myBinder.setVncSharpness(MeetingUtils.getVncShareResolution(1));
            myBinder.startVnc(resultCode, data, BaseApplication.getContext().getString(R.string.swith_share_desk), ServiceNotificationUtils.buildNotify(
                    ((Fragment) shareVncSendView).getActivity(), R.mipmap.icon_launcher, R.mipmap.launcher_notification, AppUtils.getAppName() + BaseApplication.getContext().getString(R.string.share_screen_notification),
                    BaseApplication.getContext().getString(R.string.sharing_screen_if_stop) + AppUtils.getAppName()));

            VncSendModel.getInstance().notifyStartSendVnc();

            //本机屏幕共享期间禁用本机摄像头
            CameraDeviceController.getInstance().disableCameraAffectedByVnc(true);
            // The home jump follows the camera change, so the user leaves the app after sending
            // has begun.
            toHome();
        }
    }

    private void toHome() {
        // Logs the analytics event at once, then after 1 s starts an ACTION_MAIN intent with
        // CATEGORY_HOME through the view; a missing home activity is caught and printed.
        AnalyticsTracker.onEvent(BaseApplication.getContext(), successfulShareEvent);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    // 启动这个包含HOME的Intent
                    shareVncSendView.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 123 with RESULT_OK and non-null data starts sending; every other
        // combination, including a cancelled request, goes to cancelSendVnc.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            startSendVnc(resultCode, data);
            broadcastFullScreenModeDelayed();
        } else {
            cancelSendVnc();
        }
    }

    /**
     * 申请共享成功一秒后广播数据全屏
     */
    private void broadcastFullScreenModeDelayed() {
        // LAYOUT_MODE_DATA is broadcast at once. After 1 s, data full screen is broadcast only if
        // the local user is still main speaker and VncSendModel confirms sending.
        MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode.LAYOUT_MODE_DATA);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //检测到主讲
                if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                    //检测到发送vnc成功
                    if (VncSendModel.getInstance().isVnc()) {
                        MeetingModel.getInstance().broadcastFullScreenMode(RoomWndState.LayoutMode.LAYOUT_MODE_DATA, MeetingModel.FullType.DATA_FULL_SCREEN);
                    }
                }
            }
        }, 1000);
    }


    /**
     * 会议中布局状态改变的通知
     */
    private class MeetingModelObserver implements Observer {
        @Override
        public void update(Observable o, Object arg) {
            // Ignored unless sending. A video layout stops sending with one toast; any layout
            // whose active data is not screen share stops it with another; active screen-share
            // data keeps sending.
            if (!VncSendModel.getInstance().isVnc()) {
                return;
            }
            MeetingInfo info = (MeetingInfo) arg;
            if (info.layoutType == MeetingModel.LayoutType.VIDEO_LAYOUT) { //视频布局
                ToastUtils.shortToast(BaseApplication.getContext().getString(R.string.share_screen_has_stopped));
                stopSendVnc();
            } else if (info.dataActive == MeetingModel.DataActive.DATA_SHARE_SCREEN) {
                //只有当屏幕共享数据激活才不应该停止
            } else {
                ToastUtils.shortToast(BaseApplication.getContext().getString(R.string.share_screen_has_stopped_dv));
                stopSendVnc();
            }
        }
    }


    /**
     * 用户状态改变监听类
     */
    private class MySimpleUserStateChangedListener extends UserModel.SimpleUserStateChangedListener {

        @Override
        public void onUserMainSpeakerChanged(BaseUser baseUser) {
            // Stops sending when the local user is no longer main speaker. If
            // ScreenDeskUtil.isBackDesk is set, it also returns to the meeting activity by its
            // class name.
            if (!UserModel.getInstance().getLocalUser().isMainSpeakerDone() && VncSendModel.getInstance().isVnc()) {
                stopSendVnc();
                if (ScreenDeskUtil.isBackDesk) {
                    if (((Fragment) shareVncSendView).getActivity() != null) {
                        ScreenDeskUtil.returnApp(((Fragment) shareVncSendView).getActivity(), "com.drabefen.fastmeetingcloud.activity.MeetingActivity");
                    }
                }
            }
        }

        @Override
        public void onUserVncStateChanged(BaseUser baseUser) {
            BaseUser mainSpeaker = UserModel.getInstance().getMainSpeakerUser();
            BaseUser localUser = UserModel.getInstance().getLocalUser();
            // Stops local sending when a virtual share user reports VNC done while the local user
            // is main speaker with VNC state none. mainSpeaker == localUser compares references,
            // so this holds only when UserModel returns the same object for both.
            if (VncSendModel.getInstance().isVnc() && baseUser.isVirtualShareScreen() && baseUser.isVncDone()
                    && (mainSpeaker == localUser) && localUser.isVncNone()) { //主讲vnc完成，本地vnc空闲
                stopSendVnc();
                // With isBackDesk, returning to the app and the follow-up run inside the try, and
                // only while an activity is attached; without it, only the event and toast run.
                if (ScreenDeskUtil.isBackDesk) {
                    try {
                        if (((Fragment) shareVncSendView).getActivity() != null) {
                            ScreenDeskUtil.returnApp(((Fragment) shareVncSendView).getActivity(), "com.drabefen.fastmeetingcloud.activity.MeetingActivity");
                            turnToWhiteboardFragmentAndNotifyUser();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    turnToWhiteboardFragmentAndNotifyUser();
                }
            }
        }

        private void turnToWhiteboardFragmentAndNotifyUser() {
            // Posts event 210 and then shows a long toast explaining that the PC virtual share is
            // not accepted.
            EventBus.getDefault().post(new BaseDto(210));
            ToastUtils.longToast(R.string.do_not_accept_pc_virtual_vnc);
        }
    }

}
