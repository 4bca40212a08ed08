/*
 * Receives a remote user's screen share and its audio, and tells registered listeners about
 * changes. A lazily created singleton holds one SurfaceView and a listener list. updateVncState is
 * driven by user state: for a remote user it creates or reuses the first app-share bean in
 * ShareBeanManager and opens audio when the user carries a usable audio id, or stops audio and
 * removes the beans when the share ends, then calls vncStateChange on listeners. startShareScreen
 * hands the surface to VncViewMP with this object as notifier, so native callbacks reach
 * onVncViewMPNotify and fan out as vncViewMPNotify. The audio state (open flag and ids) lives on
 * the first share bean, not in this class.
 */
package com.drabefen.manager.share;

import android.content.Context;
import android.view.SurfaceView;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.AudioDevice;
import com.drabefen.nativeapi.interfaces.MultiAvmp;
import com.drabefen.nativeapi.interfaces.VncViewMP;
import com.drabefen.nativeapi.interfaces.VncViewMPNotify;

import java.util.ArrayList;
import java.util.List;

public class VncRecvModel implements VncViewMPNotify {



    /**
     * Each callback goes to every listener in registration order: vncViewMPNotify for native view
     * notifications, vncStateChange after updateVncState handles a remote user.
     */
    public  interface VNCStateChangeListener {
        void vncViewMPNotify();

        void vncStateChange(BaseUser user);
    }

    private static VncRecvModel instance;

    /**
     * Set to null by releaseObj; the add, remove and notify paths check for null and then do
     * nothing.
     */
    private List<VNCStateChangeListener> vncStateChangeListenerList;

    /**
     * Becomes true only after startVncMP has been called, and stopShareScreen resets it.
     */
    private boolean isStartShareScreen = false;//是否开始进行画面接收

    private SurfaceView surfaceView = null;

    /**
     * 是否支持视频
     */
    private boolean isVideoEnable = true;

    /**
     * 实例化屏幕共享控制类
     *
     * @param context 上下文
     */
    private VncRecvModel(Context context) {
        // setSurfaceView can replace this view and onDestroy clears it; startShareScreen passes
        // whichever view is current at that moment.
        surfaceView = new SurfaceView(context);
        vncStateChangeListenerList = new ArrayList<>();
    }

    /**
     * 获取屏幕共享控制类单例
     *
     * @return 屏幕共享控制类类单例
     */
    public static VncRecvModel getInstance() {
        if (null == instance) {
            instance = new VncRecvModel(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * The next getInstance builds a fresh object with a new SurfaceView and an empty listener
     * list. A reference kept elsewhere to the old object holds a null list, so listener calls on
     * it are ignored.
     */
    public static void releaseObj() {
        if (instance != null) {
            instance.vncStateChangeListenerList.clear();
            instance.vncStateChangeListenerList = null;
            instance = null;
        }
    }


    /**
     * 获取画面接收窗体控制类
     *
     * @return 画面接收窗体控制类
     */
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * 是否开始接收屏幕共享
     *
     * @return 是否开始接收屏幕共享
     */
    public boolean isStartShareScreen() {
        return isStartShareScreen;
    }



    /**
     * 释放画面接收窗体
     */
    public void onDestroy() {
        surfaceView = null;
    }

    @Override
    public void onVncViewMPNotify(long userId, long isFlag) {
        if (vncStateChangeListenerList != null) {
            for (VNCStateChangeListener listener : vncStateChangeListenerList) {
                listener.vncViewMPNotify();
            }
        }
    }


    /**
     * 根据对应数据类型将是否展示赋为true
     */
    public void setShareScreenIsShowing() {
        ShareBeanManager.setShowByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
    }

    /**
     * 设置画面接收窗体控制类
     *
     * @param surfaceView 画面接收窗体控制类
     */
    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * 是否支持视频
     *
     * @param videoEnable 是否支持视频
     */
    public void setVideoEnable(boolean videoEnable) {
        isVideoEnable = videoEnable;
    }

    /**
     * An ArrayList accepts the same listener twice; it is then notified twice, and one remove
     * takes away only one entry.
     */
    public void setVncStateChangeListener(VNCStateChangeListener vncStateChangeListener) {
        if (vncStateChangeListenerList == null) {
            return;
        }
        vncStateChangeListenerList.add(vncStateChangeListener);
    }

    public void removeVncStateChangeListener(VNCStateChangeListener vncStateChangeListener) {
        if (vncStateChangeListenerList == null) {
            return;
        }
        vncStateChangeListenerList.remove(vncStateChangeListener);
    }

    /**
     * 开始屏幕共享
     *
     * @param userId 用户ID
     * @param title  开始屏幕共享传递过来的标题
     */
    public void startShareScreen(long userId, String title) {
        List<BaseShareBean> vncShareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        // With no bean (updateVncState has not created one yet), nothing starts and the title is
        // lost.
        if (vncShareBeanList == null || vncShareBeanList.size() <= 0) {
            return;
        }
        // The title is stored even when video is disabled and no view is started.
        vncShareBeanList.get(0).setTitle(title);
        if (!isVideoEnable) {//不支持视频
            return;
        }
        VncViewMP.getInstance().startVncMP(userId, surfaceView, this);
        isStartShareScreen = true;
    }


    /**
     * 开始接收远程桌面的声音
     *
     * @param userId
     * @param audioId
     */
    public void startVncAudio(long userId, byte audioId) {
        List<BaseShareBean> vncShareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        if (vncShareBeanList == null || vncShareBeanList.size() <= 0) {
            return;
        }
        VncShareBean vncShareBean = (VncShareBean) vncShareBeanList.get(0);
        // Prevents a second audio source from being added while the share's audio is already open,
        // and keeps the ids of that open stream for stopVncAudio.
        if (vncShareBean.isOpeningAudio) {
            return;
        }
        // Both ids are stored before the other early returns. stopVncAudio later uses the last ids
        // given, even when this call opened nothing.
        vncShareBean.audioId = audioId;
        vncShareBean.userId = userId;
        // An audio id of -1 or 0 marks no audio stream, and a userId of 0 marks no sender.
        if (vncShareBean.audioId == -1 || vncShareBean.audioId == 0) {
            return;
        }
        if (vncShareBean.userId == 0) {
            return;
        }

        // The new AudioDevice source is the target for the received media; the same byte 1 is
        // passed to stopRecvMedia so both calls address one stream.
        int sourceID = AudioDevice.getInstance().addSource();
        MultiAvmp.getInstance().startRecvMedia(userId, (byte) 1, audioId, sourceID);
        vncShareBean.isOpeningAudio = true;
    }




    /**
     * 停止接收远程桌面的声音
     *
     */
    public void stopVncAudio() {
        List<BaseShareBean> vncShareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
        if (vncShareBeanList == null || vncShareBeanList.size() <= 0) {
            return;
        }
        VncShareBean vncShareBean = (VncShareBean) vncShareBeanList.get(0);
        // Only a stream this bean has marked open is stopped.
        if (!vncShareBean.isOpeningAudio) {
            return;
        }
        if (vncShareBean.audioId == -1 || vncShareBean.audioId == 0) {
            return;
        }
        if (vncShareBean.userId == 0) {
            return;
        }

        MultiAvmp.getInstance().stopRecvMedia(vncShareBean.userId, (byte) 1, vncShareBean.audioId);

        vncShareBean.isOpeningAudio = false;

        // userId is kept, but audioId 0 means a later stop without a new start returns at the id
        // check.
        vncShareBean.audioId = 0;
    }


    /**
     * 停止屏幕共享
     */
    public void stopShareScreen() {
        VncViewMP.getInstance().stopVncViewMP();
        isStartShareScreen = false;
    }


    /**
     * 显示界面行为
     *
     * @param baseUser
     */
    public void updateVncState(BaseUser baseUser) {
        if (baseUser == null) {
            return;
        }
        // Null users and users whose main-speaker state is not done cause no change.
        if (!baseUser.isMainSpeakerDone()) {
            return;
        }
        //屏幕共享不是强制打开音频,创建屏幕共享的界面的时候,根据屏幕共享 音频id进行打开音频
        if (!baseUser.isLocalUser()) {

            if (baseUser.isVncDone()) {
                //添加数据
                List<BaseShareBean> vncShareBeanList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
                if (vncShareBeanList == null) {
                    return;
                }
                VncShareBean vncShareBean;
                // The first update for a sharing remote user adds a hidden bean with id 0 and a
                // default title; later updates reuse that first bean.
                if (vncShareBeanList.size() <= 0) {
                    vncShareBean = new VncShareBean();
                    vncShareBean.setType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
                    vncShareBean.setTitle("\u5c4f\u5e55\u5171\u4eab");
                    vncShareBean.setId(0L);
                    vncShareBean.setShow(false);
                    ShareBeanManager.add(vncShareBean);
                } else {
                    vncShareBean = (VncShareBean) vncShareBeanList.get(0);
                }
                // Example: audio id 5 with no open stream calls startVncAudio(userId, 5), which
                // sets isOpeningAudio, so a second update with id 5 skips this.
                if (baseUser.getVncAudioId() != 0 && baseUser.getVncAudioId() != -1 && !vncShareBean.isOpeningAudio) {
                    startVncAudio(baseUser.getUserID(), baseUser.getVncAudioId());
                }
            } else {
                // Audio stops before the beans are removed because stopVncAudio reads its ids from
                // the bean that removeByType drops.
                stopVncAudio();
                ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
            }


            // Listeners are told in both branches, but not when the bean list was null and the
            // method returned above.
            if (this.vncStateChangeListenerList != null) {
                for (VNCStateChangeListener listener: vncStateChangeListenerList) {
                    listener.vncStateChange(baseUser);
                }
            }
        }
    }

}
