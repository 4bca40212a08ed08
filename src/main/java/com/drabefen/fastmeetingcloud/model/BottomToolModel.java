/*
 * Drives the bottom toolbar from the local user's state. The constructor links this model to the
 * bar and subscribes to EventBus, to user state changes, and to the whiteboard and VNC send
 * Observables, and each of these refreshes the speech, video, share or unread-chat indicators. The
 * deal methods are button handlers: each first reports the action through UmsUserFactory, then
 * checks permission and meeting state before acting or opening a dialog or menu. onDestroy must be
 * called to undo every registration made in the constructor, because otherwise those singletons
 * keep a reference to this model and its bar.
 */
package com.drabefen.fastmeetingcloud.model;

import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.ChatEvent;
import com.drabefen.fastmeetingcloud.model.umsuser.UmsUserFactory;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.ViewState;
import com.drabefen.manager.model.AudioModel;
import com.drabefen.manager.model.CameraDeviceController;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.share.WhiteBoardModel;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BottomToolModel implements Observer {

    private BottomToolBar bottomToolBar;
    private UserModel userModel;

    private OnUserStateChanged userStateChangedListener;

    public BottomToolModel(BottomToolBar bottomToolBar) {

        this.bottomToolBar = bottomToolBar;
        // Gives the bar a reference back to this model.
        this.bottomToolBar.setBottomToolModel(this);
        this.userModel = UserModel.getInstance();

        EventBus.getDefault().register(this);
        userStateChangedListener = new OnUserStateChanged();
        userModel.addUserStateChangedListener(userStateChangedListener);
        WhiteBoardModel.getInstance().addObserver(this);
        VncSendModel.getInstance().addObserver(this);

    }

    public void onDestroy(){
        EventBus.getDefault().unregister(this);
        userModel.removeUserStateChangedListener(userStateChangedListener);
        WhiteBoardModel.getInstance().deleteObserver(this);
        VncSendModel.getInstance().deleteObserver(this);

    }

    /**
     * Sets the initial button states from the local user. In an audio meeting the camera button is
     * hidden; nothing here makes it visible again.
     */
    public void initBottomToolView() {
        bottomToolBar.setSpeechButtonState(ViewState.getLocalSpeechState(userModel.getLocalUser()));
        bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(userModel.getLocalUser()));

        // 音频会议，隐藏摄像头按钮
        if (MeetingModel.getInstance().isAudioMeeting()){
            bottomToolBar.setCameraLayoutVisible(View.GONE);
        }

    }

    /**
     * dealUser, dealChat and dealMore only report the action and post a BaseDto with a fixed type
     * code for other subscribers to handle.
     */
    public void dealUser() {
        eventUsers();
        EventBus.getDefault().post(new BaseDto(208));
    }

    public void dealChat() {
        eventChat();
        EventBus.getDefault().post(new BaseDto(207));
    }

    /**
     * The action is reported even when there is no local user. After that, a listener gets a toast
     * and a user without main-speaker status gets a dialog. Otherwise the button toggles: if it is
     * not in the sharing state the share menu opens, and if it is sharing all whiteboards are
     * closed and a type-209 event is posted. The share button is refreshed after either branch.
     */
    public void dealShare() {
        eventShare();
        if (userModel.getLocalUser() == null) {
            return;
        }

        if(!checkPermissionOrShowToast()) {
            return;
        }

        if(!userModel.getLocalUser().isMainSpeakerDone()) {
            bottomToolBar.showShareMainSpeakerDialog();
            return;
        }

        if(!bottomToolBar.isShareButtonSharingState()) {
            bottomToolBar.showShareMenu();
        } else {
            WhiteBoardModel.getInstance().closeAllWb();
            EventBus.getDefault().post(new BaseDto(209));
        }
        bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
    }

    /**
     * The local user must be non-null here, because checkPermissionOrShowToast dereferences it.
     */
    public void dealSpeech() {
        eventSpeech();
        if(!checkPermissionOrShowToast()) {
            return;
        }
        AudioModel.getInstance().broadcastAudio(userModel.getLocalUser());
    }

    /**
     * The checks run in this order: permission; an attender with no main-speaker status and no
     * video gets the main-speaker dialog; disabled video reception opens the settings dialog; the
     * direct-broadcast condition opens the camera at once; otherwise the camera menu opens. For
     * example, an attender who is main speaker, with video off, while the meeting has a main
     * speaker and the user lacks the highest permission, gets the camera menu.
     */
    public void dealVideo() {

        eventVideo();

        if(!checkPermissionOrShowToast()) {
            return;
        }

        if(shouldShowMainDialogRequestByVideo()) {
            bottomToolBar.showNormalMainSpeakerDialog();
            return;
        }

        if(!ReceiveDataRules.isReceiveVideoEnable()) {
            bottomToolBar.showGotoSettingDialog();
            return;
        }

        if(shouldOpenFrontCameraAndBoardCast()) {
            CameraDeviceController.getInstance().broadcastLocalVideo(true);
            return;
        }

        bottomToolBar.showCameraMenu();
    }

    public void dealMore() {
        eventMore();
        EventBus.getDefault().post(new BaseDto(206));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseDto event) {
        // Runs on the main thread. Type 102 is cast to ChatEvent, and type 108 refreshes the video
        // button only when the local user's video is already on.
        int eventCode = event.getType();

        switch (eventCode) {
            case 102:
                handleChatMsgChanged((ChatEvent)event);
                break;
            case 108:
                if(userModel.getLocalUser().isVideoDone()){
                    bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(userModel.getLocalUser()));
                }
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

        // Any VNC send change refreshes the share button. Every other source must pass a Map with
        // a Long under "event", and only events 7 and 9 cause a refresh; a missing key throws on
        // unboxing.
        if (o instanceof VncSendModel) {
            bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
        } else {
            Map<Object, Object> values = (Map<Object, Object>) arg;
            int event = ((Long) values.get("event")).intValue();
            if(event == 9 ||  event == 7) {
                bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
            }
        }

    }

    private void handleChatMsgChanged(ChatEvent event) {
        int unreadMsgCount = event.getMsgCount();
        // A count of zero hides the unread badge, and any other count is shown.
        if (unreadMsgCount != 0) {
            bottomToolBar.setUnreadMsgViewState(unreadMsgCount);
        } else {
            bottomToolBar.hideUnreadMsgView(unreadMsgCount);
        }
    }

    private boolean checkPermissionOrShowToast() {
        // Listeners are refused with a toast; every other role passes.
        if(userModel.getLocalUser().isListener()){
            bottomToolBar.showListenerNoPermissionToast();
            return false;
        }
        return true;
    }


    private boolean shouldShowMainDialogRequestByVideo() {
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        return localUser.isAttender() && !localUser.isMainSpeakerDone() && !localUser.isVideoDone();
    }

    /**
     * Ignores changes to remote users. For audio, the toast is shown before the button is updated,
     * both using the same computed state.
     */
    private class OnUserStateChanged extends UserModel.SimpleUserStateChangedListener {

        @Override
        public void onUserAudioChanged(BaseUser user) {
            // 只处理本地用户的语音状态
            if (!user.isLocalUser()) {
                return;
            }

            ViewState.SpeechState viewState = ViewState.getLocalSpeechState(user);
            bottomToolBar.showSpeechStateToast(viewState);

            bottomToolBar.setSpeechButtonState(viewState);
        }

        @Override
        public void onUserVideoChanged(BaseUser user) {
            if (!user.isLocalUser()) {
                return;
            }

            bottomToolBar.setVideoButtonView(ViewState.getLocalVideoState(user));

        }

        @Override
        public void onUserMainSpeakerChanged(BaseUser user) {

            // 更新分享按钮状态
            if (user.isLocalUser()) {
                bottomToolBar.setShareButtonState(ViewState.getLocalShareState(userModel.getLocalUser()));
                bottomToolBar.showMainSpeakerToast(ViewState.getLocalMainSpeakerState(userModel.getLocalUser()));
            }

        }
    }

    /**
     * Each helper reports one toolbar action. They are called first in every deal method, so the
     * action is recorded even when a later check stops it.
     */
    private void eventShare() {

        UmsUserFactory.createUmsUser().bottomToolbarShareEvent();

    }

    private void eventChat() {
        UmsUserFactory.createUmsUser().bottomToolbarChatEvent();
    }

    private void eventUsers() {
        UmsUserFactory.createUmsUser().bottomToolbarUsersEvent();
    }

    private void eventSpeech() {
        UmsUserFactory.createUmsUser().bottomToolbarSpeechEvent();
    }

    private void eventMore() {
        UmsUserFactory.createUmsUser().bottomToolbarMoreEvent();
    }

    private void eventVideo() {
        UmsUserFactory.createUmsUser().bottomToolbarVideoEvent();
    }

    /**
     * 判断是否能打开视频和广播视频
     *
     * @return true if open camera directly
     */
    private boolean shouldOpenFrontCameraAndBoardCast() {

        // Examples: a user with the highest permission and video off gives true; an attender while
        // the meeting has no main speaker and video off gives true; any user whose video is
        // already on gives false.
        BaseUser localUser = UserModel.getInstance().getLocalUser();

        return ((localUser.checkHighestPermission())
                || ((localUser.isAttender() && !UserModel.getInstance().haveMainSpeaker())))
                && !localUser.isVideoDone();
    }

}
