/*
 * Shows a screen shared by a remote user. VNC state callbacks from the VncRecvModel singleton
 * start or stop receiving for the sharing user and show or hide a loading dialog on the contract
 * view. Three java.util observers (meeting layout, video full screen, user list) and EventBus
 * events of several numeric types update boolean flags that all these callbacks share.
 * isShareScreenShowing combines those flags. The dialog is reshown only while the share is visible
 * and isNotify is still false. start registers for EventBus and binds the ShareScreenView to the
 * model, and onStop undoes the registrations.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IShareScreenContract;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.fastmeetingcloud.view.ShareScreenView;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.MeetingInfo;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.UserManager;
import com.drabefen.nativeapi.interfaces.VncViewMP;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 屏幕共享显示
 */
public class ShareScreenPresenterImpl implements IShareScreenContract.IShareScreenPresenter, VncRecvModel.VNCStateChangeListener, ShareScreenView.EventCallBack {
    /**
     * Created in the constructor with the application context, handed to the model in start and to
     * VncViewMP on event 104, and released in onStop.
     */
    private ShareScreenView shareScreenView;
    private IShareScreenContract.IShareScreenView shareScreenContractView;
    /**
     * Singleton model; this presenter is set as its VNC state listener, so vncStateChange and
     * vncViewMPNotify arrive here.
     */
    private VncRecvModel shareScreenModel;
    /**共享的时候，如果打开了怼屏菜单，我们应该隐藏加载提示框，
        关闭的时候，我们需要把他显示。所以我们需要一个变量来保存是不是怼屏菜单，
        用来区分是隐藏还是显示**/
    private boolean isSwitchFragment = false, isShareScreenLayout = false, isFullVideo = false,isPopFragment = false,isNotify=true;
    /**
     * Sharing user whose VNC state last reported done, or null when nothing is being received;
     * startShareScreen reads its user ID and needs it non-null.
     */
    private BaseUser baseUser = null;
    private final LayoutObserver layoutObserver = new LayoutObserver();
    private final VideoFullScreenObserver videoFullScreenObserver = new VideoFullScreenObserver();
    private final UserObserver userObserver = new UserObserver();

    /**
     * Because java.util.Observable.addObserver skips an observer that is already registered, the
     * second add in start does not deliver updates twice.
     */
    public ShareScreenPresenterImpl(IShareScreenContract.IShareScreenView shareScreenContractView) {
        this.shareScreenContractView = shareScreenContractView;
        this.shareScreenContractView.setPresenter(this);
        shareScreenModel = VncRecvModel.getInstance();
        shareScreenView = new ShareScreenView(BaseApplication.getContext());
        shareScreenModel.setVncStateChangeListener(this);
        //设置屏幕共享数据接收标识
        shareScreenModel.setVideoEnable(ReceiveDataRules.isReceiveVideoEnable());
        MeetingModel.getInstance().addObserver(layoutObserver);
        VideoModel.getInstance().addObserver(videoFullScreenObserver);
        // These observers are detached in onStop and attached again in start.
        UserModel.getInstance().addObserver(userObserver);
    }

    /**
     * @return 是否需要重新显示加载弹出框
     */

     private boolean isNeedShowLoadingDialog(){
       // True only after startShareScreen has cleared isNotify and before vncViewMPNotify or a
       // stop sets it back, and only while the share is visible.
       return isShareScreenShowing()&&!isNotify;
     }

    //设置视图变化监听
  class LayoutObserver implements Observer {

        @Override
        public void update(Observable o, Object arg) {
            // The arg is cast to MeetingInfo. Entering the share layout marks the model as showing
            // and may reshow the dialog; leaving it always hides the dialog.
            MeetingInfo info = (MeetingInfo) arg;
            if (isShareScreenLayout(info.layoutType,info.dataActive)) {
                isShareScreenLayout = true;
                shareScreenModel.setShareScreenIsShowing();
                if(isNeedShowLoadingDialog())
                shareScreenContractView.showLoadingDialog();
            } else {
                isShareScreenLayout = false;
                shareScreenContractView.dismissLoadingDialog();
            }
        }
    }
    class VideoFullScreenObserver implements Observer {

        @Override
        public void update(Observable o, Object arg) {
            VideoModel.VideoObserverMessage videoObserverMessage = (VideoModel.VideoObserverMessage) arg;
            // Entering full-screen video only sets isFullVideo, which makes later layout checks
            // return false. Any other message clears it and recomputes isShareScreenLayout from
            // the current meeting state.
            if (videoObserverMessage.getMessageType() == VideoModel.VideoNotifyType.VIDEO_FULL_SCREEN && videoObserverMessage.getChangedVideoInfo().isFullScreen) {
                isFullVideo = true;
            } else {
                isFullVideo = false;
                MeetingModel meetingModel=MeetingModel.getInstance();
                isShareScreenLayout = isShareScreenLayout(meetingModel.getLayoutType(),meetingModel.getMeetingDataActive());
            }
        }
    }
    //用户状态变化
    private class UserObserver implements Observer {

        @Override
        public void update(Observable o, Object arg) {
            // Acts only while an app-share bean exists and the tracked sharer is missing from the
            // user list passed as arg. It then removes the bean, stops receiving and resets
            // baseUser and isNotify.
            List<BaseShareBean> list = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
            BaseShareBean baseShareBean;
            if (list != null && list.size() > 0) {
                //当前在共享屏幕
                baseShareBean = list.get(0);
                ArrayList<BaseUser> users = (ArrayList<BaseUser>) arg;
                // contains uses BaseUser equality to decide that the sharer has left the meeting.
                if (baseUser != null && !users.contains(baseUser)) {
                    ShareBeanManager.removeByType(RoomWndState.DataType.DATA_TYPE_APPSHARE);
                    baseUser = null;
                    shareScreenContractView.dismissLoadingDialog();
                    shareScreenModel.stopShareScreen();
                    isNotify = true;
                    //跳转前必须先判断集合是否为空
                    if(!ShareBeanManager.isEmpty()){
                        // baseShareBean was read before the removal, so isShow reflects the
                        // removed share. Event 210 is posted only if that share was displayed and
                        // other beans remain.
                        if (baseShareBean.isShow()) {
                            EventBus.getDefault().post(new BaseDto(210));
                        }
                    }
                }
            }
        }
    }

    //视频使能禁用会影响屏幕共享的开启和关闭
    private void startOrStopShareScreenByVideoEnableState(){
        // Handles event 108. With video enabled it starts receiving for a known sharer, or reshows
        // the dialog if receiving is already running in the share layout. With video disabled it
        // stops receiving.
        boolean videoEnable =  ReceiveDataRules.isReceiveVideoEnable();
        //不论是开启还是禁用屏幕共享，先更新一下数据接受标识
        shareScreenModel.setVideoEnable(videoEnable);
        if(videoEnable){
            // No sharer is known yet; vncStateChange starts receiving once the sharer's VNC state
            // is done.
            if(baseUser==null){
                return;
            }
            if(!shareScreenModel.isStartShareScreen()){
                startShareScreen();
            } else{
                if(isShareScreenLayout){
                    shareScreenModel.setShareScreenIsShowing();
                    // Unlike isNeedShowLoadingDialog, this checks only isNotify and isPopFragment,
                    // not isSwitchFragment or baseUser.
                    if(!isNotify&&!isPopFragment)
                    shareScreenContractView.showLoadingDialog();
                }
            }

        }else{
            if (shareScreenModel.isStartShareScreen()) {
                shareScreenModel.stopShareScreen();
                
                // new Handler() uses the calling thread's Looper, so the default background is set
                // 200 ms later on the thread that handled the event.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareScreenView.setDefaultBackgroundIfVideoDisable();
                    }
                }, 200);
                // Setting isNotify keeps isNeedShowLoadingDialog false until the next
                // startShareScreen.
                isNotify=true;
            }
        }
    }

    private void  startShareScreen(){
        // The stream name is the sharer's nickname from UserManager followed by a fixed suffix;
        // baseUser must be non-null here.
        String name = UserManager.getInstance().getUser(baseUser.getUserID()).strNickName;
        name += "的屏幕共享";
        shareScreenModel.startShareScreen(baseUser.getUserID(), name);
        if (isShareScreenLayout) {
            shareScreenModel.setShareScreenIsShowing();
        }
            // Clearing isNotify arms the loading dialog, which is shown only when app share is the
            // active data type and the share is visible.
            isNotify = false;
            if(ShareBeanManager.getActiveType()== RoomWndState.DataType.DATA_TYPE_APPSHARE){
                if (isNeedShowLoadingDialog())
                    shareScreenContractView.showLoadingDialog();
            }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        // After 300 ms on the main thread, and only if the fragment is now visible and a
        // virtual-user share is done, the view switches to the virtual-user default view. hidden
        // is final so the Runnable can capture it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hidden) {
                    if (isVncVirtualUserStateDone()) {
                        shareScreenContractView.setVirtualUserVncDefaultView();
                    }
                }
            }
        }, 300);
    }

    @Override
    public void onPause() {
          shareScreenContractView.dismissLoadingDialog();
    }

    @Override
    public void onStop() {
        // Releases the view and detaches from EventBus and all three observers. start re-adds the
        // observers but does not create a new view.
        shareScreenView.release();
        EventBus.getDefault().unregister(this);
        MeetingModel.getInstance().deleteObserver(layoutObserver);
        VideoModel.getInstance().deleteObserver(videoFullScreenObserver);
        UserModel.getInstance().deleteObserver(userObserver);
    }

    @Override
    public void start() {
        // The view is bound to the model and set as the click source before EventBus registration,
        // so event 104 and later starts find it attached.
        shareScreenModel.setSurfaceView(shareScreenView);
        shareScreenView.setEventCallBack(this);
        EventBus.getDefault().register(this);
        MeetingModel.getInstance().addObserver(layoutObserver);
        VideoModel.getInstance().addObserver(videoFullScreenObserver);
        UserModel.getInstance().addObserver(userObserver);
    }


    @Override
    public void vncStateChange(BaseUser baseUser) {
        // Done and none are checked separately. Done stores the sharer, gives the model's surface
        // to the view and starts receiving.
        if (baseUser.isVncDone()) {
            this.baseUser = baseUser;
            shareScreenContractView.setSurfaceView(shareScreenModel.getSurfaceView());
            startShareScreen();
        }
        if (baseUser.isVncNone()) {
            this.baseUser = null; //这个属性在消息派发之前设置为null
            shareScreenContractView.dismissLoadingDialog();
            // Only a running receive is stopped. Event 210 follows when the share layout was
            // active or no share beans remain.
            if (shareScreenModel.isStartShareScreen()) {
                shareScreenModel.stopShareScreen();
                if (isShareScreenLayout || ShareBeanManager.isEmpty()) {
                    EventBus.getDefault().post(new BaseDto(210));
                }
            }
            isNotify = true;
        }

    }

    @Override
    public void vncViewMPNotify() {
            // Dismisses the dialog and sets isNotify, so layout and event callbacks do not reshow
            // it until the next startShareScreen.
            shareScreenContractView.dismissLoadingDialog();
            isNotify = true;

    }

    @Override
    public void onClick() {
        // onClick and onScreenClick both post the same event 217.
        EventBus.getDefault().post(new BaseDto(217));
    }

    @Override
    public void onScreenClick() {
        EventBus.getDefault().post(new BaseDto(217));
    }

    @Subscribe
    public void onEventMainThread(BaseDto baseDto) {
        // Events 206–208 mark a pop-up as open and 215 clears it, possibly reshowing the dialog.
        // 202 hides the surface and 105 restores it. 108 reapplies the video-enable state, and 104
        // reattaches the view to VncViewMP.
        switch (baseDto.getType()) {
            case 215:
                isPopFragment = false;
                if(isNeedShowLoadingDialog())
                shareScreenContractView.showLoadingDialog();
                break;
            case 206:
            case 207:
            case 208:
                isPopFragment = true;

                break;

            case 108:
                startOrStopShareScreenByVideoEnableState();
                break;
            case 202:
                isSwitchFragment = true;
                shareScreenContractView.setSurfaceViewVisibility(View.GONE);
                break;
            case 105:
                isSwitchFragment = false;
                // The surface is restored only in the share layout and only when no virtual-user
                // share takes its place.
                if (isShareScreenLayout && !isVncVirtualUserStateDone()) {
                    shareScreenContractView.setSurfaceViewVisibility(View.VISIBLE);
                }
                break;
            case 104:
                // The view is reattached only while the share is visible and receiving has
                // started.
                if (isShareScreenShowing()&&shareScreenModel.isStartShareScreen()) {
                    if(shareScreenView!=null) {
                        VncViewMP.getInstance().setView(shareScreenView);
                    }
                }
                break;

        }
    }

    private boolean isShareScreenLayout(MeetingModel.LayoutType layoutType,MeetingModel.DataActive meetingData){
      // For example, STANDARD_LAYOUT with DATA_SHARE_SCREEN gives true while isFullVideo is false,
      // and false once a video goes full screen.
      return  (layoutType == MeetingModel.LayoutType.CULTIVATE_LAYOUT || layoutType == MeetingModel.LayoutType.STANDARD_LAYOUT) && (meetingData == MeetingModel.DataActive.DATA_SHARE_SCREEN)&&!isFullVideo;

    }
    /**
     * 屏幕共享View当前是否在显示
     */
    private boolean isShareScreenShowing() {
        // Every condition must hold. For instance, with video receiving disabled by
        // ReceiveDataRules, the share counts as hidden even in the share layout.
        return isShareScreenLayout && !isPopFragment && (baseUser != null) && ReceiveDataRules.isReceiveVideoEnable() && !isSwitchFragment;
    }

    /**
     * PC虚拟屏幕共享
     */
    private boolean isVncVirtualUserStateDone() {
        // True when the virtual user's VNC is done and either no main speaker exists or the main
        // speaker's VNC state is none.
        final BaseUser virtualUser = UserModel.getInstance().getVncVirtualUser();
        BaseUser mainSpeakerUser = UserModel.getInstance().getMainSpeakerUser();
        return virtualUser != null && virtualUser.isVncDone()
                && (mainSpeakerUser == null || mainSpeakerUser.isVncNone());
    }
}
